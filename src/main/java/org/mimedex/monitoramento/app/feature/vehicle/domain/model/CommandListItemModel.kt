/*
 * Immutable command row: name, sent and received text, user name, id and model id.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

data class CommandListItemModel(
    val name: String,
    val sent: String,
    val userName: String,
    val id: Int,
    val modelId: Int,
    val received: String
)
