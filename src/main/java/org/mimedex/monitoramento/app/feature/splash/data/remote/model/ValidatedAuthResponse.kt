/*
 * Holds the body returned by the token validation call. Gson fills it, and @SerializedName maps
 * each Portuguese JSON key onto an English property name. Every property is nullable, so a key
 * missing from the JSON arrives as null and readers must handle that case. The fields carry
 * permission flags, login state, a list of app messages, contract, policy and terms links, and a
 * logo flag.
 */
package org.mimedex.monitoramento.app.feature.splash.data.remote.model

import com.google.gson.annotations.SerializedName

import org.mimedex.monitoramento.app.common.data.remote.model.response.AppMessageResponse

/**
 * appMessageList is parsed as a nested list of AppMessageResponse, and it stays null if
 * "mensagemAplicativo" is absent.
 */
data class ValidatedAuthResponse(
    @SerializedName("permissaoLink") val tempLinkPermission: Boolean?,
    @SerializedName("usuarioCliente") val customerUser: Boolean?,
    @SerializedName("permissaoComando") val commandPermission: Boolean?,
    @SerializedName("permissaoBase") val basePermission: Boolean?,
    @SerializedName("mensagemAplicativo") val appMessageList: List<AppMessageResponse>?,
    @SerializedName("permitirAcesso") val accessGranted: Boolean?,
    @SerializedName("usuarioLogado") val loggedUser: String?,
    @SerializedName("permissaoAlerta") val alertPermission: Boolean?,
    @SerializedName("logado") val logged: Boolean?,
    @SerializedName("exibeAceiteTermo") val showPolicyAndTerms: Boolean?,
    @SerializedName("linkContrato") val contractLink: String?,
    @SerializedName("linkPoliticaPrivacidade") val privacyPolicyLink: String?,
    @SerializedName("linkTermoUso") val useTermsLink: String?,
    @SerializedName("temLogo") val hasLogo: Boolean?
)
