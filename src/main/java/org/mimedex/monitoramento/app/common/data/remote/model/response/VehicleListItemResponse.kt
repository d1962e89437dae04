package org.mimedex.monitoramento.app.common.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Representa um item em uma resposta da lista de veículos.
 *
 * @property oIgnition O estado da ignição. (e.g. ligado/desligado, true/false)
 * @property type O tipo de veículo. (e.g. um carro)
 * @property timeTransmissionOn Tempo que o dispositivo transmite enquanto a ignição está ligada.
 * @property conductorName O nome do condutor associado ao veículo.
 * @property timeTransmissionOff Tempo que o dispositivo transmite com a ignição está desligada.
 * @property color A cor do veículo.
 * @property anchorAlert O estado do alarme se a ancora está ligada/desligada. (e.g. ligado/desligado, true/false)
 * @property oAnchor O estado da ancora. (e.g. ligado/desligado, true/false)
 * @property model O modelo do veículo. (e.g. Gol 2023)
 * @property ignitionAlert O estado do alarme se a ignição está ligada/desligada. (e.g. ligado/desligado, true/false)
 * @property brand A marca do veículo. (e.g. VW)
 * @property equipmentModel O modelo do equipamento. (e.g. ABC Plus)
 * @property lastPosition O objeto com dados da última posição.
 * @property costumerName O nome do cliente associado ao veículo.
 * @property icon O nome do icone.
 * @property historyListSummary O objeto de resumo da lista de historico.
 * @property id O ID do veículo.
 * @property yearModel O modelo do ano do veículo.
 * @property equipmentPhone O número de telefone do equipamento.
 * @property licensePlate A placa do veículo.
 * @property equipmentCode O código do equipamento.
 */
data class VehicleListItemResponse(
    @SerializedName("oIgnicao") val oIgnition: Boolean?,
    @SerializedName("tipo") val type: Int?,
    @SerializedName("tempoTransmissaoLigado") val timeTransmissionOn: Int?,
    @SerializedName("condutorNome") val conductorName: String?,
    @SerializedName("tempoTransmissaoDesligado") val timeTransmissionOff: Int?,
    @SerializedName("cor") val color: String?,
    @SerializedName("alertaAncora") val anchorAlert: Boolean?,
    @SerializedName("oAncora") val oAnchor: Boolean?,
    @SerializedName("modelo") val model: String?,
    @SerializedName("alertaIgnicao") val ignitionAlert: Boolean?,
    @SerializedName("marca") val brand: String?,
    @SerializedName("equipamentoModelo") val equipmentModel: String?,
    @SerializedName("ultimaPosicao") val lastPosition: VehicleLastPositionResponse?,
    @SerializedName("clienteNome") val costumerName: String?,
    @SerializedName("icone") val icon: String?,
    @SerializedName("resumo") val historyListSummary: HistoryListSummaryResponse?,
    @SerializedName("id") val id: Int?,
    @SerializedName("anoModelo") val yearModel: Int?,
    @SerializedName("equipamentoTelefone") val equipmentPhone: String?,
    @SerializedName("placa") val licensePlate: String?,
    @SerializedName("equipamentoCodigo") val equipmentCode: String?
)
