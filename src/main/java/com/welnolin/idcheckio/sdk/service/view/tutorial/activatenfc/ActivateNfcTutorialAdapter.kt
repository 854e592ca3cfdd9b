/*
 * Supplies the two pages of the NFC activation tutorial to a ViewPager2, one fragment per page.
 * createFragment builds each page with the card theme and the shared interactor. onBindViewHolder
 * then finds the bound fragment and hands it the interactor again. Only the theme goes into the
 * fragment arguments, so a page the system recreates would otherwise have no interactor.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

/**
 * The view pager adapter for the tutorial, with a fragment per page.
 */
class ActivateNfcTutorialAdapter(
    fragment: Fragment,
    private val tutorialInteraction: ActivateNfcTutorialInteractor,
    private val cardTheme: CardTheme
) : FragmentStateAdapter(fragment) {

    /**
     * The FragmentStateAdapter(Fragment) constructor adds its pages to this same child manager, so
     * bound pages are looked up here.
     */
    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    /**
     * COUNT is not a page; its index, 2, equals the number of real pages.
     */
    enum class Page(val index: Int) {
        FIRST(0),
        SECOND(1),
        COUNT(2)
    }

    override fun getItemCount(): Int = Page.COUNT.index

    override fun createFragment(position: Int): ThemedFragment =
        when {
            position == Page.FIRST.index -> {
                // The new instance only serves as a factory; createFragment returns another fresh
                // instance.
                TutorialActivateNfcPage1FragmentCard().createFragment(cardTheme, tutorialInteraction)
            }
            position == Page.SECOND.index -> {
                TutorialActivateNfcPage2FragmentCard().createFragment(cardTheme, tutorialInteraction)
            }
            else -> {
                // Only positions 0 and 1 are valid, matching getItemCount.
                throw IllegalArgumentException("Position $position not managed.")
            }
        }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        val boundFragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)
        // The two page classes share no declared setter type, so each is checked separately. A
        // null or other fragment is left untouched.
        if(boundFragment is TutorialActivateNfcPage1FragmentCard){
            boundFragment.setTutorialInteraction(tutorialInteraction)
        }else if(boundFragment is TutorialActivateNfcPage2FragmentCard){
            boundFragment.setTutorialInteraction(tutorialInteraction)
        }
    }

}
