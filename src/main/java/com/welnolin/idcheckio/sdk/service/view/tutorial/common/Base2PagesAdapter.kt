/*
 * Base for two page ViewPager2 adapters: the index of COUNT, 2, is the item count, so pages sit at
 * FIRST (0) and SECOND (1) in the host's child fragment manager.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

internal abstract class Base2PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    enum class Page(val index: Int) {
        FIRST(0),
        SECOND(1),
        COUNT(2) // Always keep at last for size of enum.
    }

    val fragmentManager: FragmentManager = fragment.childFragmentManager

    override fun getItemCount() = Page.COUNT.index
}
