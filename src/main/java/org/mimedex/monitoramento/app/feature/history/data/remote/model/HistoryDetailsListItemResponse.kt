/*
 * Gson model for one entry of a history report, used by the report for both stops and route
 * positions, with each property mapping a Portuguese JSON key to an English name through
 * @SerializedName.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON arrives as null and
 * callers must handle it. Dates, durations, ignition and direction stay raw strings with no
 * parsing here, while coordinates, speed and battery levels are Doubles and the ids are Ints.
 */
data class HistoryDetailsListItemResponse(
    @SerializedName("dataInicio") val startingDate: String?,
    @SerializedName("dataFim") val endingDate: String?,
    @SerializedName("tempo") val time: String?,
    @SerializedName("ignicao") val ignition: String?,
    @SerializedName("endereco") val address: String?,
    @SerializedName("enderecoNumero") val addressNumber: String?,
    @SerializedName("data") val date: String?,
    @SerializedName("velocidade") val speed: Double?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("direcao") val direction: String?,
    @SerializedName("equipamentoId") val equipmentId: Int?,
    @SerializedName("bateriaEquipamento") val equipmentBattery: Double?,
    @SerializedName("id") val id: Int?,
    @SerializedName("enderecoCidade") val addressCity: String?,
    @SerializedName("enderecoEstado") val addressState: String?,
    @SerializedName("placa") val licensePlate: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("bateria") val battery: Double?,
    @SerializedName("veiculoId") val vehicleId: Int?,
    @SerializedName("enderecoEndereco") val addressStreet: String?,
    @SerializedName("enderecoBairro") val addressNeighborhood: String?,
    @SerializedName("equipamentoCodigo") val equipmentCode: String?
)
