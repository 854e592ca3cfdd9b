package com.welnolin.idcheckio.sdk.service.view.tutorial.upload

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentViewHolder

import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.Base2PagesAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager
import com.welnolin.idcheckio.sdk.utils.FragmentUtils

/**
 * Sets the intro and tips pages, to show in the upload tutorial, processing some set-up to create
 * from entry data the intro and tips fragment to show.
 *
 * @property tutorialInteraction the [UploadTutorialManager] instance to interact with.
 * @property isUploadEnabled is the upload button visible.
 * @property cardTheme the theme used for the tutorial.
 * @property isFaceSide is the document's face recto.
 * @property forceUpload enable upload whatever the side scanned.
 * @property isUnstructuredDocument is the scanned document unstructured ID.
 * @property tutorialMessage the title and description to show on the second page.
 * @constructor Adds given parameters to the class's properties.
 */
internal class UploadTutorialAdapter(
    fragment: Fragment,
    private val tutorialInteraction: UploadTutorialManager,
    private val isUploadEnabled: Boolean,
    private val cardTheme: CardTheme,
    private val isFaceSide: Boolean,
    private val forceUpload: Boolean,
    private val isUnstructuredDocument: Boolean,
    private val tutorialMessage: TutorialMessage
) : Base2PagesAdapter(fragment) {

    /**
     * ViewPager2 asks only for positions 0 and 1 of the two pages; any other position throws
     * rather than returning an empty page.
     */
    override fun createFragment(position: Int) : ThemedFragment {
        val fragment: ThemedFragment = when (position) {
            Page.FIRST.index -> UploadPage1Fragment.createFragment(cardTheme, isUploadEnabled, tutorialInteraction, isFaceSide, forceUpload, isUnstructuredDocument)
            Page.SECOND.index -> UploadPage2Fragment.createFragment(cardTheme, tutorialMessage, tutorialInteraction)
            else -> throw IllegalArgumentException("Position $position not managed.")
        }

        return fragment
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // The super call runs first so that the page fragment exists and is attached before it is
        // looked up below.
        super.onBindViewHolder(holder, position, payloads)
        // Fragments restored by the fragment manager, for example after recreation, skip
        // createFragment, so the manager reference is set again on every bind.
        when (val fragment = FragmentUtils.getFragmentByTag(holder.itemId, fragmentManager)) {
            is UploadPage1Fragment -> fragment.tutorialInteraction = tutorialInteraction
            is UploadPage2Fragment -> fragment.tutorialInteraction = tutorialInteraction
        }
    }
}
