package org.mimedex.monitoramento.app.feature.authentication.data.remote.mapper

import android.graphics.BitmapFactory
import java.net.URL
import org.mimedex.monitoramento.app.common.data.remote.model.response.AppMessageResponse
import org.mimedex.monitoramento.app.common.domain.model.AppMessageListModel
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTermsId
import org.mimedex.monitoramento.app.common.extensions.toBase64
import org.mimedex.monitoramento.app.feature.authentication.data.remote.model.AuthResponse

object AuthRemoteMapper {

    /**
     * Most fields are copied one to one. Only the policy list and the logo are derived, and an
     * absent or failed logo becomes an empty string.
     */
    fun toDomain(authResponse: AuthResponse): AuthModel {
        return AuthModel(
            tempLinkPermission = authResponse.tempLinkPermission ?: false,
            customerUser = authResponse.customerUser ?: false,
            commandPermission = authResponse.commandPermission ?: false,
            basePermission = authResponse.basePermission ?: false,
            appMessageList = mapAppMessageList(authResponse.appMessageList.orEmpty()),
            error = authResponse.error ?: false,
            message = authResponse.message.orEmpty(),
            loggedUser = authResponse.loggedUser.orEmpty(),
            alertPermission = authResponse.alertPermission ?: false,
            token = authResponse.token.orEmpty(),
            logged = authResponse.logged ?: false,
            showPolicyAndTerms = authResponse.showPolicyAndTerms ?: false,
            policyAndTerms = mapPolicyAndTerms(
                useTermsLink = authResponse.useTermsLink,
                privacyPolicyLink = authResponse.privacyPolicyLink,
                contractLink = authResponse.contractLink
            ),
            logoBase64 = getLogo(authResponse.hasLogo, authResponse.token) ?: ""
        )
    }

    /**
     * Keeps the input order and size; a missing showWithoutHide becomes 0.
     */
    private fun mapAppMessageList(appMessageList: List<AppMessageResponse>): List<AppMessageListModel> {
        return appMessageList.map {
            AppMessageListModel(
                code = it.code.orEmpty(),
                message = it.message.orEmpty(),
                showWithoutHide = it.showWithoutHide ?: 0
            )
        }
    }

    /**
     * Builds entries in a fixed order (use terms, privacy policy, contract) and skips any null or
     * blank link. For example, useTermsLink " " with privacyPolicyLink "p" gives a single
     * PRIVACY_POLICY entry. Every entry starts with isSigned false.
     */
    private fun mapPolicyAndTerms(
        useTermsLink: String?,
        privacyPolicyLink: String?,
        contractLink: String?
    ): List<PolicyAndTerms> {
        val list = mutableListOf<PolicyAndTerms>()

        // The orEmpty calls below only satisfy the non-null url type, because the blank check
        // already guarantees a value.
        if (useTermsLink.isNullOrBlank().not()) {
            list.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.USE_TERMS,
                    url = useTermsLink.orEmpty(),
                    isSigned = false
                )
            )
        }

        if (privacyPolicyLink.isNullOrBlank().not()) {
            list.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.PRIVACY_POLICY,
                    url = privacyPolicyLink.orEmpty(),
                    isSigned = false
                )
            )
        }

        if (contractLink.isNullOrBlank().not()) {
            list.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.CONTRACT,
                    url = contractLink.orEmpty(),
                    isSigned = false
                )
            )
        }

        return list
    }

    // Downloads the logo for the given token and returns it as Base64, or null if unavailable.
    private fun getLogo(hasLogo: Boolean?, token: String?): String? {
        // Stays null unless both the download and the encoding succeed.
        var icon: String? = null
        // A null hasLogo counts as no logo, so no request is made.
        if (hasLogo == true) {
            // Any exception from building the URL, connecting, decoding or encoding is swallowed,
            // which leaves icon null.
            try {
                val url = URL("https://api.example/mobile/getLogo?token=$token")
                // use closes the stream even if decoding throws.
                val bmp = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                icon = bmp.toBase64()
            } catch (e: Exception) {
            }
        }

        return icon
    }
}
