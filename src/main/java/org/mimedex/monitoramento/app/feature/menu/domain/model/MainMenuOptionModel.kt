/*
 * Defines the main menu entries as subtypes of MenuOptionModel. Each one overrides the mutable
 * title and icon properties with string and drawable resource ids given as defaults.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.model

import org.mimedex.monitoramento.app.R

sealed class MainMenuOptionModel() : MenuOptionModel() {


    /**
     * Because these are data classes, two options are equal when both their title and icon ids
     * match. A caller may pass other ids in place of the defaults.
     */
    data class ChangePassword(
        override var title: Int = R.string.change_password_title,
        override var icon: Int = R.drawable.ic_lock,
    ) : MainMenuOptionModel()

    data class DefaultMap(
        override var title: Int = R.string.default_map,
        override var icon: Int = R.drawable.ic_map,
    ) : MainMenuOptionModel()

    data class DefaultPushSound(
        override var title: Int = R.string.default_notification_sound,
        override var icon: Int = R.drawable.ic_bell,
    ) : MainMenuOptionModel()

    data class About(
        override var title: Int = R.string.about,
        override var icon: Int = R.drawable.ic_info,
    ) : MainMenuOptionModel()

    data class Exit(
        override var title: Int = R.string.logout,
        override var icon: Int = R.drawable.ic_exit,
    ) : MainMenuOptionModel()

}
