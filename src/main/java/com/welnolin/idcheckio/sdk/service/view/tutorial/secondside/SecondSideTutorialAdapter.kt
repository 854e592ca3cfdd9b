/*
 * Single-page pager adapter that builds a SecondSideFragmentCard from its constructor options. On
 * every bind it hands the tutorial manager back to that fragment, because the manager is not kept
 * in the fragment's arguments.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.secondside

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder

import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base1PageAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class SecondSideTutorialAdapter(
    fragment: Fragment,
    private val tutorialInteraction: UploadTutorialManager,
    private val isSkippable: Boolean,
    private val isVersoWithSignature: Boolean,
    private val cardTheme: CardTheme,
    private val isUploadEnabled: Boolean,
    private val isFaceSide: Boolean,
    private val forceUpload: Boolean,
    private val unstructuredDocument: Boolean
) : Base1PageAdapter(fragment) {

    /**
     * Only Page.FIRST.index is handled. Any other position throws IllegalArgumentException.
     */
    override fun createFragment(position: Int): SecondSideFragmentCard {
        return when (position) {
            Page.FIRST.index -> SecondSideFragmentCard().createFragment(cardTheme, isSkippable, isVersoWithSignature, isUploadEnabled, tutorialInteraction, isFaceSide, forceUpload, unstructuredDocument)
            else -> throw IllegalArgumentException("Position $position not managed.")
        }
    }

    /**
     * After the default bind, it finds the fragment by the holder's item id. It then sets the
     * manager again, since a fragment recreated from its arguments would otherwise have none. A
     * missing fragment or one of another type is ignored.
     */
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when (val fragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)) {
            is SecondSideFragmentCard -> {
                fragment.setTutorialInteraction(tutorialInteraction)
            }
        }
    }
}
