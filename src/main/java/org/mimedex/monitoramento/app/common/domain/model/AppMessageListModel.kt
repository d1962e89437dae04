/*
 * One app message: a code, its text and an integer showWithoutHide value.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class AppMessageListModel(
    val code: String,
    val message: String,
    val showWithoutHide: Int
)
