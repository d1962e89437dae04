/*
 * Runtime base that wraps the title in a cause, so its message is the cause's toString.
 */
package org.mimedex.monitoramento.app.common.exceptions

open class DomainException(title: String? = null) : RuntimeException(RuntimeException(title))
