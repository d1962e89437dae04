package org.mimedex.monitoramento.app.common.utils.local_data

import android.content.Context

/**
 * Gives the local storage the application context it works in.
 */
class DeviceInfoProvider(val context: Context)
