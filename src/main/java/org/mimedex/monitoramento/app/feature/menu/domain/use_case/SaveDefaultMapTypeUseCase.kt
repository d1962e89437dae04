/*
 * Stores the chosen default map type by checking that parameters were given and passing the map
 * type to the menu repository, returning its Flow.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.menu.domain.repository.MenuRepository

class SaveDefaultMapTypeUseCase(
    scope: CoroutineScope,
    private val repository: MenuRepository
) : UseCase<Unit, SaveDefaultMapTypeUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<Unit> {
        // A missing Params throws from run directly, before any Flow exists; the map type itself
        // is non-null by type.
        if (params == null) {
            throw MissingParamsException()
        }
        return repository.saveDefaultMapType(params.mapType)
    }
    data class Params(val mapType: MapTypeEnum)
}
