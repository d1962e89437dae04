/*
 * Checks ChangePasswordUseCase's input rules without a server: a repository object records the
 * request, so the test can show that each bad input throws its own exception and only a valid one
 * is sent.
 */
package org.mimedex.monitoramento.app.feature.change_password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mimedex.monitoramento.app.common.exceptions.DifferentPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyNewPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.exceptions.PasswordConfirmationException
import org.mimedex.monitoramento.app.common.exceptions.SamePasswordException
import org.mimedex.monitoramento.app.feature.change_password.domain.model.request.ChangePasswordRequest
import org.mimedex.monitoramento.app.feature.change_password.domain.repository.ChangePasswordRepository
import org.mimedex.monitoramento.app.feature.change_password.domain.use_case.ChangePasswordUseCase

class ChangePasswordRulesTest {

    @Test
    fun aChangeIsSentOnlyWithAllFieldsANewPasswordAndAMatchingConfirmation() {
        var sent: ChangePasswordRequest? = null
        val useCase = ChangePasswordUseCase(CoroutineScope(Dispatchers.Unconfined), object : ChangePasswordRepository {
            override fun changePassword(changePasswordRequest: ChangePasswordRequest) =
                emptyFlow<String>().also { sent = changePasswordRequest }
        })
        fun change(token: String?, current: String?, new: String?, confirmation: String?) =
            useCase.run(ChangePasswordUseCase.Params(token, current, new, confirmation))

        assertThrows(MissingParamsException::class.java) { useCase.run(null) }
        // Fields are checked in order: token, current, new and confirmation, then the comparisons.
        // A blank token fails first even though the rest is valid.
        assertThrows(EmptyTokenException::class.java) { change(" ", "a", "b", "b") }
        assertThrows(EmptyPasswordException::class.java) { change("t", " ", "b", "b") }
        assertThrows(EmptyNewPasswordException::class.java) { change("t", "a", null, "b") }
        assertThrows(PasswordConfirmationException::class.java) { change("t", "a", "b", "") }
        // The same-password check comes before matching: new a equals current a, so
        // SamePasswordException wins although confirmation c differs.
        assertThrows(SamePasswordException::class.java) { change("t", "a", "a", "c") }
        // New b against confirmation c gives the mismatch.
        assertThrows(DifferentPasswordException::class.java) { change("t", "a", "b", "c") }
        assertEquals(null, sent)

        // Nothing is trimmed: the new value with a leading space differs from current a, so the
        // request is sent with the spaces kept.
        change("t", "a", " a", " a")
        assertEquals(ChangePasswordRequest("t", "a", " a", " a"), sent)
    }
}
