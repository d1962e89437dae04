package org.mimedex.monitoramento.app.feature.splash

import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R

class SplashTest : AppTestBase() {

    @Test
    fun withNoStoredSessionSplashRoutesToLogin() {
        launch()
        waitForDestination(R.id.loginFragment)
    }
}
