/*
 * Declares the app's activity, which only sets its content to the activity_main layout.
 */
package org.mimedex.monitoramento.app.base

import androidx.appcompat.app.AppCompatActivity
import org.mimedex.monitoramento.app.R

class MainActivity : AppCompatActivity(R.layout.activity_main)
