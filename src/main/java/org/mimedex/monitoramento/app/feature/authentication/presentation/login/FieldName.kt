/*
 * Names the two input fields of the login form: login and password.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.login

enum class FieldName {
    LOGIN, PASSWORD
}
