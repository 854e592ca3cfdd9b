/*
 * Supplies the single page of a ViewPager2 that shows the extracted-data card. createFragment
 * builds the card from the theme, data and callback passed to the constructor. onBindViewHolder
 * finds the existing fragment by the holder's item id and hands it the callback again, because the
 * fragment keeps the callback only in a property that is lost when the fragment is recreated.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.extractedData

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder
import com.welnolin.idcheckio.sdk.bean.DataCardView
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base1PageAdapter
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class ExtractedDataTutorialAdapter(
    fragment: Fragment,
    private val successOrFailure: SuccessOrFailure,
    private val dataCardView: DataCardView,
    private val cardTheme: CardTheme,
) : Base1PageAdapter(fragment) {

    override fun createFragment(position: Int): ExtractedDataFragmentCard {
        // Only the first page is supported; any other position throws.
        return if (position == Page.FIRST.index) {
            ExtractedDataFragmentCard().createFragment(cardTheme, dataCardView, successOrFailure)
        } else {
            throw IllegalArgumentException("Position $position not managed.")
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The lookup may return nothing or a fragment of another type; only an
        // ExtractedDataFragmentCard receives the callback.
        FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager).let { fragment ->
            if (fragment is ExtractedDataFragmentCard) {
                fragment.successOrFailure = successOrFailure
            }
        }
    }
}
