/*
 * Lists the three password inputs that validation results are routed by.
 */
package org.mimedex.monitoramento.app.feature.change_password.presentation

enum class FieldName {
    CURRENT_PASSWORD,
    NEW_PASSWORD,
    CONFIRMATION_PASSWORD
}
