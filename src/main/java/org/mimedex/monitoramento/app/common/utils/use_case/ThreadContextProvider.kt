/*
 * Supplies the coroutine contexts that use cases run and deliver on; both are open for subclasses
 * to replace.
 */
package org.mimedex.monitoramento.app.common.utils.use_case

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Callbacks run on main; the use case flows, which make blocking calls, run on io.
 */
open class ThreadContextProvider {
    open val main: CoroutineContext = Dispatchers.Main
    open val io: CoroutineContext = Dispatchers.IO
}
