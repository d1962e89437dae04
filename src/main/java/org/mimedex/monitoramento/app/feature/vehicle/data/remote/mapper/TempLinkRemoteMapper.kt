/*
 * Converts a temporary link response into TempLinkModel field by field. Each null string becomes
 * an empty string, and each null flag, error and logged included, becomes false.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TempLinkResponse
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel

object TempLinkRemoteMapper {

    fun toDomain(tempLinkResponse: TempLinkResponse): TempLinkModel {
        return TempLinkModel(
            mapLink = tempLinkResponse.mapLink ?: "",
            error = tempLinkResponse.error ?: false,
            message = tempLinkResponse.message ?: "",
            link = tempLinkResponse.link ?: "",
            limitDate = tempLinkResponse.limitDate ?: "",
            logged = tempLinkResponse.logged ?: false,
        )
    }
}
