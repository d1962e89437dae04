/*
 * Domain failure that is not a ParamException, shown through the firebase_token_required string
 * resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class MissingFirebaseTokenException: DomainException()
