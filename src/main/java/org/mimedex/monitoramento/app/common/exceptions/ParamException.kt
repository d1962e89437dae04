/*
 * Sealed base for input-validation failures, so every subclass must sit in this package.
 */
package org.mimedex.monitoramento.app.common.exceptions

sealed class ParamException(title: String? = null) : DomainException(title)
