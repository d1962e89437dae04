/*
 * Lists the entries of the about screen. Each entry is a data class that can be built with no
 * arguments, because its title string resource and icon drawable resource come from default
 * values.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.model

import org.mimedex.monitoramento.app.R

sealed class AboutOptionModel() {

    data class UseTerms(
        override var title: Int = R.string.user_terms,
        override var icon: Int = R.drawable.ic_shield_lock,
    ) : MainMenuOptionModel()

    data class PrivacyPolicy(
        override var title: Int = R.string.privacy_policy,
        override var icon: Int = R.drawable.ic_shield_lock,
    ) : MainMenuOptionModel()

    data class Contract(
        override var title: Int = R.string.contract_terms,
        override var icon: Int = R.drawable.ic_shield_lock,
    ) : MainMenuOptionModel()

    /**
     * Back uses the back-arrow icon, while the three document entries above share the shield-lock
     * icon.
     */
    data class Back(
        override var title: Int = R.string.back,
        override var icon: Int = R.drawable.ic_back_arrow,
    ) : MainMenuOptionModel()
}
