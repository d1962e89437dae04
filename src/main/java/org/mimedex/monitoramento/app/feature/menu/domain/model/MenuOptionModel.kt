/*
 * Abstract base for menu options; it holds no behaviour, only the two resource ids subclasses must
 * override and the url.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.model

/**
 * One row of a menu list. Title and icon are Android resource ids set by each option's
 * constructor; url is set after construction and is outside the options' equals, so a clicked
 * option still matches a default-built one.
 */
abstract class MenuOptionModel {
    abstract var title: Int
    abstract var icon: Int

    var url: String? = null
}
