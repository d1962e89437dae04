/*
 * Bundles link strings with an error flag, message, limit date and logged flag.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

data class TempLinkModel(
    val mapLink: String,
    val error: Boolean,
    val message: String,
    val link: String,
    val limitDate: String,
    val logged: Boolean
)
