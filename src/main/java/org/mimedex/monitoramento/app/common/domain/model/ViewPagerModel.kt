/*
 * Pairs an Int title with the Fragment shown for one pager page.
 */
package org.mimedex.monitoramento.app.common.domain.model

import androidx.fragment.app.Fragment

data class ViewPagerModel(
    val title: Int,
    val fragment: Fragment
)
