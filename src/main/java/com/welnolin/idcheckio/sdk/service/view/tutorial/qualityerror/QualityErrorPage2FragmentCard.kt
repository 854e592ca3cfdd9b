/*
 * Builds the second, tips page of the quality-error card. TipsFragmentCard draws the page from the
 * string and drawable ids returned by the overrides below. createFragment stores the theme,
 * tutorial message and retry type in the arguments. Only the retry type is read here, and it
 * supplies the title and the button label.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.qualityerror

import android.os.Bundle
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TipsFragmentCard
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor

internal class QualityErrorPage2FragmentCard : TipsFragmentCard() {

    /**
     * Restored in onCreate. The id getters below read it, so they must not run before onCreate.
     */
    private lateinit var retryType: RetryType

    fun createFragment(
        theme: CardTheme,
        tutorialMessage: TutorialMessage,
        retryType: RetryType,
        tutorialInteractor: TwoPagesTutorialInteractor
    ): QualityErrorPage2FragmentCard {
        val fragment = QualityErrorPage2FragmentCard()
        val bundle = Bundle().apply {
            putSerializable("theme", theme)
            putSerializable("tutorial_message", tutorialMessage)
            putSerializable("retry_type", retryType)
        }
        fragment.arguments = bundle
        // tutorialInteraction is an inherited field, not an argument, so it is lost on
        // re-creation. The adapter sets it again on each bind.
        fragment.tutorialInteraction = tutorialInteractor
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            retryType = getSerializable("retry_type") as RetryType
        }
    }

    override fun getTitleStringId(): Int = retryType.title

    /**
     * The footer text is fixed, whatever the retry type.
     */
    override fun getSmallBottomStringId(): Int = R.string.axt_error_more

    override fun getButtonStringId(): Int = retryType.buttonId

    override fun getButtonDrawableEndId(): Int = R.drawable.idcheckio_sdk_icon_refresh
}
