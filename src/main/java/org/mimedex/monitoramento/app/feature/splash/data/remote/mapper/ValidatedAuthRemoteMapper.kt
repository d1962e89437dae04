package org.mimedex.monitoramento.app.feature.splash.data.remote.mapper

import android.graphics.BitmapFactory
import org.mimedex.monitoramento.app.common.data.remote.model.response.AppMessageResponse
import org.mimedex.monitoramento.app.common.domain.model.AppMessageListModel
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTermsId
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.common.extensions.toBase64
import org.mimedex.monitoramento.app.feature.splash.data.remote.model.ValidatedAuthResponse
import java.net.URL

object ValidatedAuthRemoteMapper {

    fun toDomain(validatedAuthResponse: ValidatedAuthResponse, token: String): ValidatedAuthModel {
        return ValidatedAuthModel(
            tempLinkPermission = validatedAuthResponse.tempLinkPermission ?: false,
            customerUser = validatedAuthResponse.customerUser ?: false,
            commandPermission = validatedAuthResponse.commandPermission ?: false,
            basePermission = validatedAuthResponse.basePermission ?: false,
            accessGranted = validatedAuthResponse.accessGranted ?: false,
            appMessageList = mapAppMessageList(validatedAuthResponse.appMessageList ?: listOf()),
            loggedUser = validatedAuthResponse.loggedUser ?: "",
            alertPermission = validatedAuthResponse.alertPermission ?: false,
            logged = validatedAuthResponse.logged ?: false,
            showPolicyAndTerms = validatedAuthResponse.showPolicyAndTerms ?: false,
            policyAndTerms = mapPolicyAndTerms(
                useTermsLink = validatedAuthResponse.useTermsLink,
                privacyPolicyLink = validatedAuthResponse.privacyPolicyLink,
                contractLink = validatedAuthResponse.contractLink
            ),
            logoBase64 = getLogo(
                hasLogo = validatedAuthResponse.hasLogo, token = token
            ).orEmpty()
        )
    }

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
     * Builds the list in a fixed order: use terms, then privacy policy, then contract. Each entry
     * is marked unsigned. For example, null terms, a blank privacy link and a contract URL give
     * one CONTRACT entry.
     */
    private fun mapPolicyAndTerms(
        useTermsLink: String?,
        privacyPolicyLink: String?,
        contractLink: String?
    ): List<PolicyAndTerms> {
        val policyList = mutableListOf<PolicyAndTerms>()

        // Null or blank links are skipped, so no entry ever has an empty URL.
        if (!useTermsLink.isNullOrBlank()) {
            policyList.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.USE_TERMS,
                    url = useTermsLink,
                    isSigned = false
                )
            )
        }

        if (!privacyPolicyLink.isNullOrBlank()) {
            policyList.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.PRIVACY_POLICY,
                    url = privacyPolicyLink,
                    isSigned = false
                )
            )
        }

        if (!contractLink.isNullOrBlank()) {
            policyList.add(
                PolicyAndTerms(
                    id = PolicyAndTermsId.CONTRACT,
                    url = contractLink,
                    isSigned = false
                )
            )
        }

        return policyList
    }

    // Downloads the company logo and returns it as Base64; any failure yields null
    private fun getLogo(hasLogo: Boolean?, token: String): String? {
        var companyLogoBase64: String? = null
        // A null hasLogo counts the same as false, so no request is made.
        if (hasLogo == true) {
            try {
                // The token goes into the query string of the logo request.
                val url = URL("https://monitoring.example/mobile/getLogo?token=$token")
                // use closes the input stream even when decoding throws.
                val bmp = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                companyLogoBase64 = bmp.toBase64()
            } catch (ignored: Exception) {
            }
        }
        return companyLogoBase64
    }
}
