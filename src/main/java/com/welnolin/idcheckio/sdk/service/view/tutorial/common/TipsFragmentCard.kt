/*
 * A base tutorial-card fragment: subclasses must supply the title string and may override the
 * button text, bottom link text and button end icon. onCreate reads the TutorialMessage from the
 * arguments, and onViewCreated then binds texts, clicks and tips into the inflated card layout.
 * Clicks are forwarded to the optional interactor.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable

abstract class TipsFragmentCard : ThemedFragment() {

    @StringRes
    abstract fun getTitleStringId(): Int

    @StringRes
    open fun getButtonStringId(): Int = R.string.axt_document_capture_button_start

    @StringRes
    open fun getSmallBottomStringId(): Int = R.string.axt_tips_show_tuto

    @DrawableRes
    open fun getButtonDrawableEndId(): Int = R.drawable.idcheckio_sdk_icon_right_arrow

    lateinit var tutorialMessage: TutorialMessage
    /**
     * Optional. While it is null, both click handlers do nothing, because each call goes through
     * ?.
     */
    var tutorialInteraction: TwoPagesTutorialInteractor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs arguments holding "tutorial_message". requireArguments throws if there are none,
        // and the non-null cast throws if the entry is missing or is not a TutorialMessage.
        tutorialMessage = requireArguments().getSerializable("tutorial_message") as TutorialMessage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.idcheckio_sdk_card_liveness_tips, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The main button starts the process, while the small bottom text below returns to the
        // first tutorial page.
        requireView().findViewById<Button>(R.id.idcheckio_sdk_btn_card).setOnClickListener { tutorialInteraction?.startProcess() }

        requireView().findViewById<TextView>(R.id.idcheckio_sdk_small_text).setOnClickListener { tutorialInteraction?.gotoPage1() }

        requireView().findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title).setText(getTitleStringId())
        requireView().findViewById<TextView>(R.id.idcheckio_sdk_small_text).setText(getSmallBottomStringId())

        val button: Button = requireView().findViewById(R.id.idcheckio_sdk_btn_card)
        button.setText(getButtonStringId())
        // The id goes into the end slot, the third argument. The other three slots are cleared.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getButtonDrawableEndId(), 0)
        button.packedDrawable(2)

        // Both values come from theme.foregroundColor and are passed to fillWithTips to style the
        // tips.
        val textColorId = ImageUtils.getContrastColor(theme.foregroundColor)
        val isColorLight = ImageUtils.isColorLight(theme.foregroundColor)
        // Looked up on the view passed in, while the other container is found through
        // requireView(). Both are the same view here.
        val tipsContainer = view.findViewById<LinearLayout>(R.id.idcheckio_sdk_tips_container_right)
        FillViewWithTips().apply {
            fillWithTips(
                requireContext(),
                requireView().findViewById(R.id.idcheckio_sdk_tips_container),
                tipsContainer,
                tutorialMessage,
                isColorLight,
                textColorId
            )
            // Runs after the text set above, so any text this call sets on the button replaces it.
            setRestartTextIfErrorInTutorial(requireView().findViewById(R.id.idcheckio_sdk_btn_card), tutorialMessage)
        }
    }
}
