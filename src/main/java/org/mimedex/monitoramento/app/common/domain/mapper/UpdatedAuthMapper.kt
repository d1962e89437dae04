/*
 * Builds a new AuthModel by merging a freshly validated ValidatedAuthModel with the AuthModel
 * already held. The validated model supplies the permissions, users, logged state, policy data,
 * logo and messages. Only error, message and token are taken from the existing model, so the token
 * the caller already has survives the refresh.
 */
package org.mimedex.monitoramento.app.common.domain.mapper

import org.mimedex.monitoramento.app.common.domain.model.AppMessageListModel
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel

object UpdatedAuthMapper {

  /**
   * Neither argument is changed. The token is taken from authModel, never from validatedAuthModel.
   */
  fun toDomain(
    validatedAuthModel: ValidatedAuthModel,
    authModel: AuthModel,
  ): AuthModel = AuthModel(
    tempLinkPermission = validatedAuthModel.tempLinkPermission,
    customerUser = validatedAuthModel.customerUser,
    commandPermission = validatedAuthModel.commandPermission,
    basePermission = validatedAuthModel.basePermission,
    appMessageList = validatedAuthModel.appMessageList.mapAppMessageList(),
    error = authModel.error,
    message = authModel.message,
    loggedUser = validatedAuthModel.loggedUser,
    alertPermission = validatedAuthModel.alertPermission,
    token = authModel.token,
    logged = validatedAuthModel.logged,
    showPolicyAndTerms = validatedAuthModel.showPolicyAndTerms,
    policyAndTerms = validatedAuthModel.policyAndTerms,
    logoBase64 = validatedAuthModel.logoBase64,
  )

  /**
   * Each message is copied into a new AppMessageListModel with the same code, message and
   * showWithoutHide. An empty list gives an empty list.
   */
  private fun List<AppMessageListModel>.mapAppMessageList() = map { appMessageListModel ->
    AppMessageListModel(
      code = appMessageListModel.code,
      message = appMessageListModel.message,
      showWithoutHide = appMessageListModel.showWithoutHide,
    )
  }
}
