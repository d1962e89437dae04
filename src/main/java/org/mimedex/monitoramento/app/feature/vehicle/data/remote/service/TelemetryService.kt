/*
 * Declares the Retrofit calls that list, add and remove a vehicle's telemetry. Each one is a
 * form-encoded POST carrying the session token and returns an unstarted Call. The integer type
 * field identifies the telemetry on both add and remove, so a caller disables an entry with the
 * same type value it used to enable it.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.service

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryDisabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryEnabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryListItemResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TelemetryService {
    /**
     * Paged by limit and offset, like the command list. Any null argument is left out of the form
     * body.
     */
    @POST("mobile/telemetriaList")
    @FormUrlEncoded
    fun getTelemetryList(
        @Field("token") token: String,
        @Field("limit") limit: Int?,
        @Field("offset") offset: Int?,
        @Field("veiculoId") vehicleId: Int?
    ): Call<GenericListResponse<TelemetryListItemResponse>>

    /**
     * Only the token, vehicle id and type are required. Radius, audio, coordinates and speed are
     * nullable, and Retrofit omits each one passed as null, so a caller sends only the settings
     * its telemetry type uses.
     */
    @POST("mobile/addTelemetria")
    @FormUrlEncoded
    fun enableTelemetry(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int,
        @Field("tipo") type: Int,
        @Field("raio") radius: Double?,
        @Field("audio") audio: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("velocidade") speed: Double?
    ): Call<TelemetryEnabledResponse>

    /**
     * Removal is keyed only by vehicle id and type, so no settings from the add call are sent
     * again.
     */
    @POST("mobile/removeTelemetria")
    @FormUrlEncoded
    fun disableTelemetry(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int,
        @Field("tipo") type: Int
    ): Call<TelemetryDisabledResponse>
}
