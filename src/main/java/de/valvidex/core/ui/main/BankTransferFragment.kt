/*
 * Hosts an XS2A wizard as a child fragment for the bank transfer step and reports its outcome back
 * to the session. onViewCreated binds the close button, logo and loading animation and resets the
 * busy flag and the session's completion flag. When arguments exist, it then adds the themed
 * wizard under the tag banktransfer_fragment and registers a BankTransferListener for its
 * callbacks. finishBankTransfer stores the result in SessionData, swaps the controls for a loading
 * animation and asks the hosting IDnowActivity to move to BANKTRANSFER_END. onDestroy removes the
 * wizard by that same tag.
 */
package de.valvidex.core.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bforbank.android.R
import com.daltelor.xs2awizard.components.XS2AWizardLanguage
import com.daltelor.xs2awizard.components.theme.XS2ATheme
import com.daltelor.xs2awizard.components.theme.interop.XS2AAlignmentHorizontal
import com.daltelor.xs2awizard.components.theme.interop.XS2AColor
import com.daltelor.xs2awizard.components.theme.interop.XS2AShape
import com.daltelor.xs2awizard.components.theme.styles.ButtonStyle
import com.daltelor.xs2awizard.components.theme.styles.LogoVariation
import com.daltelor.xs2awizard.components.theme.styles.PaddingMarginConfiguration
import com.daltelor.xs2awizard.components.theme.styles.ParagraphStyle
import com.daltelor.xs2awizard.components.theme.styles.SizeConstraint
import com.daltelor.xs2awizard.components.theme.styles.TextFieldType
import com.daltelor.xs2awizard.wrappers.XS2AWizardFragment
import com.daltelor.xs2awizard.wrappers.setXs2aCallbacks
import de.valvidex.ai.websocket.SessionState
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.dto.SessionData
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.core.ui.ThemeColors
import de.valvidex.core.util.AppConfig
import de.valvidex.core.util.BankTransferListener
import de.valvidex.core.util.InsightsLogger
import de.valvidex.core.util.LabelMapper
import de.valvidex.core.util.LottieAnimations
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class BankTransferFragment : Fragment() {
    /**
     * These three views are bound in onViewCreated, and finishBankTransfer uses them, so calling
     * it before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var logoView: ImageView
    lateinit var closeButton: LottieAnimationView

    /**
     * Reset to false each time the view is created.
     */
    val busy = AtomicBoolean(false)

    /**
     * Only inflates the layout, and all view binding waits for onViewCreated, which receives this
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.idnow_fragment_qes_bank_transfer, container, false)
    }

    companion object {
        const val STATE_NONE = 0

        /**
         * Static so that code holding only the fragment can end the flow, and the fragment's
         * activity must be an IDnowActivity or the cast throws ClassCastException.
         */
        @JvmStatic
        fun finishBankTransfer(fragment: BankTransferFragment, result: Boolean) {
            InsightsLogger.endEvent("TS_Bank transfer webview screen")
            // The result is stored before the state request is made, so it is already in
            // SessionData when BANKTRANSFER_END is handled.
            SessionData.getInstance().isComplete = result
            // Hiding the close button and logo removes both click targets while the loading
            // animation runs.
            fragment.closeButton.visibility = View.GONE
            fragment.logoView.visibility = View.GONE
            fragment.loadingAnimation.visibility = View.VISIBLE
            LottieAnimations.loadAnimation(fragment.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading)

            (fragment.requireActivity() as IDnowActivity).handleStateRequest(SessionState.BANKTRANSFER_END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The timing event is ended here as well, so it closes on leaving the screen whether or
        // not finishBankTransfer ran.
        InsightsLogger.endEvent("TS_Bank transfer webview screen")

        // The lookup uses the tag the wizard was added under, and finds nothing when no arguments
        // were supplied, since no wizard was added then.
        val frag = childFragmentManager.findFragmentByTag("banktransfer_fragment")
        if(frag != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(frag)
            // commitAllowingStateLoss lets the removal go through after the fragment state has
            // been saved, where a plain commit would throw IllegalStateException.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The soft input mode applies to the whole activity window, so the layout is neither
        // resized nor panned when the keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        loadingAnimation = view.findViewById<LottieAnimationView>(R.id.image_loading)
        logoView = view.findViewById<ImageView>(R.id.tuv_logo)
        closeButton = view.findViewById<LottieAnimationView>(R.id.idnow_close_button)
        closeButton.contentDescription = LabelMapper.getDisplayName("idnow.platform.label.close")
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button)
        // The close button and logo get the same listener class, told apart only by the integer
        // argument 0 or 1.
        closeButton.setOnClickListener(ButtonClickListener(this, 0))
        logoView.setOnClickListener(ButtonClickListener(this, 1))

        busy.set(false)
        // Cleared on every view creation, so a result from an earlier view does not carry over
        // into this one.
        SessionData.getInstance().isComplete = false

        val arguments: Bundle? = arguments
        // Without arguments, no wizard is added, no callbacks are registered and no events are
        // logged, and only the close button and logo stay active.
        if(arguments != null) {
            // A missing key is handed to the wizard as an empty string.
            val key = arguments.getString("session_kkey")
            // A non-empty configured language wins, otherwise the device locale's language code
            // such as de is used, and EN is passed to fromString as the default.
            val BT_LANG = IDnowOrchestrator.config.language.takeIf { !it.isNullOrEmpty() } ?: Locale.getDefault().language

            childFragmentManager
                .beginTransaction()
                .apply {
                    // The theme maps app colours from ThemeColors onto the wizard. The paragraph
                    // styles pair a transparent background with error, warning or info text
                    // colours. The secondary button and all three action button styles use the
                    // secondary button colours. The activity card corner radius is
                    // borderButtonRadius truncated to an Int.
                    add(R.id.xs2a_wizard_container,
                        XS2AWizardFragment(key ?: "",
                            null,
                            XS2ATheme(
                                backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)),
                                sideSheetColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                modalColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                sideSheetIconColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                headingColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT)),
                                sideSheetButtonBorderColor = XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_seach_field_bg)),
                                logoVariation = LogoVariation.BLACK,
                                textFieldLabelColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                textFieldTextColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT)),
                                textFieldBackgroundColor = XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_seach_field_bg)),
                                textFieldShape = XS2AShape(8, XS2AShape.ShapeType.ROUNDED),
                                textFieldType = TextFieldType.NORMAL,
                                primaryButtonColors =  ButtonStyle(
                                    backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)),
                                    textColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT))),
                                secondaryButtonColors = ButtonStyle(
                                    backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON)),
                                    textColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_TEXT))),
                                primaryActionButtonColors = ButtonStyle(
                                    backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON)),
                                    textColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_TEXT))),
                                secondaryActionButtonColors = ButtonStyle(
                                    backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON)),
                                    textColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_TEXT))),
                                tertiaryActionButtonColors = ButtonStyle(
                                    backgroundColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON)),
                                    textColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_TEXT))),
                                activityCardBorderShape = XS2AShape(AppConfig.getInstance().borderButtonRadius.toInt() ,XS2AShape.ShapeType.ROUNDED),
                                primarySubmitStyle = SizeConstraint.FillMaxWidth,
                                errorParagraphStyle = ParagraphStyle(XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_transparent)),XS2AColor(ThemeColors.getColor(
                                    ThemeColors.ThemeColor.ERROR_TEXT_COLOR))),
                                primaryXS2ALogoAlignment = XS2AAlignmentHorizontal.CENTER_HORIZONTALLY,
                                warningParagraphStyle = ParagraphStyle(XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_transparent)),XS2AColor(ThemeColors.getColor(
                                    ThemeColors.ThemeColor.WARNING_TEXT_COLOR))),
                                infoParagraphStyle = ParagraphStyle(XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_transparent)),XS2AColor(ThemeColors.getColor(
                                    ThemeColors.ThemeColor.INFO_TEXT_COLOR))),
                                primaryXS2ALogoShape = XS2AShape(0,XS2AShape.ShapeType.ROUNDED),
                                contentPadding = PaddingMarginConfiguration(0),
                                borderPadding = PaddingMarginConfiguration(0),
                                selectedActivityCardColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                malloryTitleColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                malloryCardColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE)),
                                malloryCaretColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT)),
                                malloryTextColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT)),
                                mallorySearchFilterColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2)),
                                sideSheetToolbarColor = XS2AColor(ContextCompat.getColor(requireContext(),R.color.idnow_transparent)),
                                selectedCheckboxColor = XS2AColor(ThemeColors.getColor(ThemeColors.ThemeColor.ERROR_TEXT_COLOR)),
                            ),
                            R.font.idnow_regular,
                            XS2AWizardLanguage.fromString(BT_LANG, XS2AWizardLanguage.EN),
                            true,
                            true,
                            true
                        ),"banktransfer_fragment")
                    // commit only schedules the add, so the wizard is not yet attached when the
                    // callbacks are registered below.
                    commit()
                }
            // Callbacks are set on the child fragment manager with this fragment passed first, and
            // the BankTransferListener receives an ActivityHolder wrapping this fragment.
            childFragmentManager.setXs2aCallbacks(this, BankTransferListener(ActivityHolder(this)))

            // The timing event started here is the one that both finishBankTransfer and onDestroy
            // end.
            InsightsLogger.recordEvent("Bank transfer webview screen shown")
            InsightsLogger.startEvent("TS_Bank transfer webview screen")
        }
    }
}
