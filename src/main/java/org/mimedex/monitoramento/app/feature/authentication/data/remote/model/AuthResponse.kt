/*
 * Holds the body of the authentication reply, including the outcome flags, message, session token,
 * permission flags and policy links. Gson maps each JSON key named in @SerializedName onto a
 * property. Every property is nullable, so callers have to handle null for any key the reply
 * leaves out.
 */
package org.mimedex.monitoramento.app.feature.authentication.data.remote.model

import com.google.gson.annotations.SerializedName
import org.mimedex.monitoramento.app.common.data.remote.model.response.AppMessageResponse

/**
 * Gson matches keys by the annotation strings, not the property names. Renaming a Kotlin property
 * leaves parsing unchanged, while editing an annotation value stops that key from being read.
 */
data class AuthResponse(
    @SerializedName("permissaoLink")
    val tempLinkPermission: Boolean?,
    @SerializedName("usuarioCliente")
    val customerUser: Boolean?,
    @SerializedName("permissaoComando")
    val commandPermission: Boolean?,
    @SerializedName("permissaoBase")
    val basePermission: Boolean?,
    @SerializedName("mensagemAplicativo")
    val appMessageList: List<AppMessageResponse>?,
    @SerializedName("erro")
    val error: Boolean?,
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("usuarioLogado")
    val loggedUser: String?,
    @SerializedName("permissaoAlerta")
    val alertPermission: Boolean?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("logado")
    val logged: Boolean?,
    @SerializedName("exibeAceiteTermo")
    val showPolicyAndTerms: Boolean?,
    @SerializedName("linkContrato")
    val contractLink: String?,
    @SerializedName("linkPoliticaPrivacidade")
    val privacyPolicyLink: String?,
    @SerializedName("linkTermoUso")
    val useTermsLink: String?,
    @SerializedName("temLogo")
    val hasLogo: Boolean?,
)
