/*
 * Holds the request wrapper and profile service used for remote profile calls; it declares no
 * methods.
 */
package org.mimedex.monitoramento.app.feature.profile.data.remote.data_source

import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.profile.data.remote.service.ProfileService

class ProfileRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: ProfileService,
)
