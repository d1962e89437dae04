/*
 * Implements the command repository by passing each request straight to the remote data source.
 * The data source already returns a Flow of domain models, so this class adds no mapping, caching
 * or error handling. Any failure or empty result reaches the caller exactly as the data source
 * emits it.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.CommandRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandExecutedModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.ExecuteCommandRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.CommandRepository

class CommandRepositoryImpl(private val remoteDataSource: CommandRemoteDataSource) : CommandRepository {
    /**
     * The shared list request is passed through unchanged, so its paging values reach the data
     * source as given.
     */
    override fun getCommandList(commandListRequest: CommandTelemetryListRequest): Flow<List<CommandListItemModel>> {
        return remoteDataSource.getCommandList(commandListRequest)
    }

    /**
     * The caller gets the data source's Flow itself, so collecting it is what runs the command.
     */
    override fun executeCommand(executeCommandRequest: ExecuteCommandRequest): Flow<CommandExecutedModel> {
        return remoteDataSource.executeCommand(executeCommandRequest)
    }
}
