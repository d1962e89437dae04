/*
 * Converts command API responses into domain models, replacing every null field with a fixed
 * default. It handles both a paged command list and the result of running a command. listToDomain
 * hands each list item to mapCommandList, while commandToDomain converts its response on its own.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.domain.model.GenericListModel
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.CommandExecutedResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.CommandListItemResponse
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandExecutedModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel

object CommandRemoteMapper {

    /**
     * A null list becomes an empty list and a null maxQuantity becomes 0, so an empty response
     * yields an empty model with logged false.
     */
    fun listToDomain(commandResponse: GenericListResponse<CommandListItemResponse>): GenericListModel<CommandListItemModel> {
        return GenericListModel(
            list = mapCommandList(commandResponse.list ?: emptyList()),
            maxQuantity = commandResponse.maxQuantity ?: 0,
            logged = commandResponse.logged ?: false,
        )
    }

    /**
     * Keeps the order and count of items. A null id or modelId becomes 0, so a real 0 cannot be
     * told apart from a missing value.
     */
    private fun mapCommandList(list: List<CommandListItemResponse>): List<CommandListItemModel> {
        return list.map {
            CommandListItemModel(
                name = it.commandName ?: "",
                sent = it.sent ?: "",
                userName = it.userName ?: "",
                id = it.id ?: 0,
                modelId = it.modelId ?: 0,
                received = it.received ?: "",
            )
        }
    }

    fun commandToDomain(commandExecutedResponse: CommandExecutedResponse): CommandExecutedModel {
        return CommandExecutedModel(
            error = commandExecutedResponse.error ?: false,
            message = commandExecutedResponse.message ?: "",
            vehicleId = commandExecutedResponse.vehicleId ?: 0,
            logged = commandExecutedResponse.logged ?: false,
        )
    }
}
