/*
 * Supplies the single page of the cropped-picture tutorial to a pager adapter. createFragment
 * builds the card for page FIRST and rejects every other position. onBindViewHolder finds the
 * fragment already attached for the holder's item id and hands it the callback, because that
 * reference is set on the instance rather than kept in its arguments.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.croppedPicture

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder

import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base1PageAdapter
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

internal class CroppedPictureTutorialAdapter(
    fragment: Fragment,
    private val successOrFailure: SuccessOrFailure,
    private val croppedImage: String?,
    private val cardTheme: CardTheme
) : Base1PageAdapter(fragment) {


    /**
     * For example, position Page.FIRST.index yields the card, and any other value throws
     * IllegalArgumentException.
     */
    override fun createFragment(position: Int): CroppedPictureFragmentCard {
        return when (position) {
            Page.FIRST.index -> {
                CroppedPictureFragmentCard().createFragment(cardTheme, croppedImage, successOrFailure)
            }

            else -> throw IllegalArgumentException("Position $position not managed.")
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Bind fragments only
        val wiggle = FragmentUtils.getFragmentByTag(holder.getItemId(), fragmentManager)
        // Only a CroppedPictureFragmentCard gets the callback; a null or different lookup result
        // is ignored.
        if(wiggle is CroppedPictureFragmentCard) {
            wiggle.successOrFailure = successOrFailure
        }
    }


}
