/*
 * Maps the JSON body describing a vehicle's last reported position into a Gson model, where each
 * SerializedName key must match the server's field name exactly while the Kotlin property names
 * stay free to change.
 */
package org.mimedex.monitoramento.app.common.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent JSON key becomes null rather than failing. Dates,
 * direction, ignition and precision stay as raw strings for callers to parse.
 */
data class VehicleLastPositionResponse(
    @SerializedName("sateliteNumero")
    val satelliteNumber: Double?,

    @SerializedName("cidade")
    val city: String?,

    @SerializedName("estado")
    val state: String?,

    @SerializedName("velocidade")
    val speed: Int?,

    @SerializedName("endereco")
    val address: String?,

    @SerializedName("numero")
    val number: String?,

    @SerializedName("bairro")
    val district: String?,

    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("ultimaTrasmissao")
    val lastTransmission: String?,

    @SerializedName("direcao")
    val direction: String?,

    @SerializedName("ignicao")
    val ignition: String?,

    @SerializedName("equipamentoDataEnvio")
    val equipmentSentDate: String?,

    @SerializedName("precisao")
    val precision: String?,

    @SerializedName("voltagemBateriaBackup")
    val backupBatteryVoltage: Double?,

    @SerializedName("voltagem")
    val voltage: Double?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("dataCadastro")
    val registrationDate: String?,

    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("hodometro")
    val odometer: Double?
)
