/*
 * Feeds a ViewPager2 from a list of page models, each holding a fragment whose class is
 * instantiated per page.
 */
package org.mimedex.monitoramento.app.common.utils.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.mimedex.monitoramento.app.common.domain.model.ViewPagerModel

/**
 * Each page gets a new instance of its model's fragment class, so a list can back several
 * adapters.
 */
class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var viewPagerList: List<ViewPagerModel> = emptyList()

    override fun getItemCount() = viewPagerList.size

    /**
     * The fragment class needs a public no-argument constructor, or newInstance throws.
     */
    override fun createFragment(position: Int): Fragment =
        viewPagerList[position].fragment.javaClass.newInstance()
}
