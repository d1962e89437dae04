/*
 * Forgot-password screen that only hands its layout to BaseFragment and adds no behaviour of its
 * own.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.forgot_password

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {
}
