/*
 * Hosts the opening consent screen of the IPS flow. The hosting activity supplies the folder uid,
 * external token and customization in onAttach. onViewCreated sends them to the view model in a
 * Start action, and each emitted StartIpsState comes back through onChanged, which redraws the
 * progress bar, card, check views, button, logo and footer. showCard inflates a card layout only
 * when the state names a new card. The check views, button and policy link feed user input back as
 * actions, and one-off UI events in the state are run once and then acknowledged.
 */
package com.welnolin.idcheckio.ips.startIps

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionInflater
import com.welnolin.idcheckio.ips.common.BaseFragment
import com.welnolin.idcheckio.ips.common.IIpsData
import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.ips.utils.IpsUtils
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.IpsCustomization
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.view.customview.CheckView
import com.welnolin.idcheckio.sdk.service.view.customview.Footer
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.SvgUtils
import com.welnolin.idcheckio.sdk.utils.URL
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.welnolin.idcheckio.sdk.utils.getCompatColor
import com.welnolin.idcheckio.sdk.utils.extension.applyTransition
import com.welnolin.idcheckio.sdk.utils.extension.dispatch
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.welnolin.idcheckio.sdk.utils.extension.setDrawableColor
import com.welnolin.idcheckio.sdk.utils.extension.handleUrlClicks
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable
import com.welnolin.idcheckio.sdk.utils.extension.setHtmlText
import java.util.Locale

class StartIpsFragment : BaseFragment<StartIpsState, StartIpsAction, StartIpsViewModel>(StartIpsViewModel::class.java) {

    /**
     * Starts at 0, which is never a valid layout resource id, so the first displayed card always
     * gets inflated. Afterwards, a state with the same cardId leaves the inflated card, and its
     * check and button views, untouched, until a state hides the card.
     */
    private var currentCard: Int = 0
    /**
     * Filled in onAttach from the host activity. onViewCreated reads them to build the Start
     * action, so they must be set before the view exists.
     */
    private lateinit var folderUid: String
    private var externalToken: String? = null

    private lateinit var ipsCustomization: IpsCustomization

    /**
     * Runs after onAttach and onCreateView, so the customization fields and the inflated layout
     * are both available here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The theme colors are resource ids that getCompatColor resolves. The tint is the contrast
        // of the theme background, so the spinner shows before any state has arrived.
        requireView().findViewById<ProgressBar>(R.id.idcheckio_sdk_start_pvid_progress).apply {
            indeterminateTintList = ColorStateList.valueOf(
                ImageUtils.getContrastColor(requireContext().getCompatColor(ipsCustomization.theme.backgroundColor))
            )
        }

        // Starts the view model. Each state it produces is then delivered to onChanged.
        dispatch(StartIpsAction.Start(folderUid, externalToken, ipsCustomization))

        // foregroundColor is a resource id here and goes through setBackgroundResource. In
        // StartIpsState, by contrast, the foregroundColor field is already a color int.
        view.setBackgroundResource(ipsCustomization.theme.foregroundColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides out with slide_start when it is replaced.
        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_start)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_start_pvid,container, false)
    }

    /**
     * The host activity must implement IIpsData. Otherwise the flow is ended with a
     * MISSING_FOLDER_UID error and the three fields are not assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IIpsData) {
            folderUid = context.folderUid
            externalToken = context.externalToken
            ipsCustomization = context.ipsCustomization
        } else {
            ErrorUtils.finishIpsWithError(IdcheckioError.MISSING_FOLDER_UID.toErrorMsg("A folder uid is mandatory to use the ips mode."), context)
        }
    }

    /**
     * Called for every state. Each part of the screen is set from the state, so the result does
     * not depend on earlier states, apart from the inflated card.
     */
    override fun onChanged(state: StartIpsState) {
        // The spinner is re-tinted with the contrast of the state's foreground color, which can
        // differ from the theme color used in onViewCreated.
        if (state.isLoadingDisplay) {
            val contrastColor = ImageUtils.getContrastColor(state.foregroundColor)
            requireView().findViewById<ProgressBar>(R.id.idcheckio_sdk_start_pvid_progress).apply {
                setVisibility(true)
                indeterminateTintList = ColorStateList.valueOf(contrastColor)
            }
        } else {
            requireView().findViewById<ProgressBar>(R.id.idcheckio_sdk_start_pvid_progress).visibility = View.GONE
        }

        // A card is inflated only when the state shows one whose layout id differs from the
        // current one. For example, with currentCard 0 and cardId X, the card is inflated and
        // currentCard becomes X. A second state with X skips this branch.
        if (state.isCardDisplay && state.cardId != currentCard) {
            requireView().findViewById<FrameLayout>(R.id.idcheckio_sdk_card_pvid).apply {
                visibility = View.VISIBLE
                // Clears any previous card first, because showCard attaches the new layout to this
                // frame rather than replacing what is there.
                this.removeAllViewsInLayout()
            }
            currentCard = state.cardId
            showCard(
                cardId = state.cardId,
                imageId = state.imageId,
                primaryColor = state.primaryColor,
                backgroundColor = state.backgroundColor,
                foregroundColor = state.foregroundColor,
                titleColor = state.titleColor,
                name = state.name,
                onboardingType = state.onboardingType
            )
        } else if (!state.isCardDisplay) {
            requireView().findViewById<FrameLayout>(R.id.idcheckio_sdk_card_pvid).visibility = View.GONE
            // Resetting to 0 makes the next visible card inflate again, even if it has the same id
            // as before.
            currentCard = 0
        }

        // The button is found through the card frame. When no card is inflated, the lookup gives
        // null and the block is skipped. Otherwise the enabled state, colors and GoToNext dispatch
        // are applied again on every state.
        requireView().findViewById<FrameLayout>(R.id.idcheckio_sdk_card_pvid).findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.apply {
            isEnabled = state.isButtonEnabled
            dispatch(this@StartIpsFragment, StartIpsAction.GoToNext)

            // The button background comes from primaryColor. The text and drawable use its
            // contrast color, so they stay readable on either a light or a dark primary.
            val buttonColors = ViewUtils.getButtonColorStateList(requireContext(), state.primaryColor)
            setColorToGradientBackground(buttonColors)
            val contrastColor = ImageUtils.getContrastColor(state.primaryColor)
            setTextColor(contrastColor)

            // Update drawable color
            setDrawableColor(contrastColor)
        }

        // The check views belong to the card, so these lookups are null until a card with them is
        // inflated. Their selection then follows the state rather than the view's own toggling.
        requireView().findViewById<CheckView>(R.id.idcheckio_sdk_check_view_data_privacy)?.apply {
            setSelected(state.isDataPrivacyCheckSelected)
            setColor(state.primaryColor)

        }
        requireView().findViewById<CheckView>(R.id.idcheckio_sdk_check_view_improve_services)?.apply {
            setSelected(state.isImproveServicesCheckSelected)
            setColor(state.primaryColor)
        }

        IpsUtils.changeLogoVisibility(requireView(), state.isLogoVisible)

        requireView().findViewById<Footer>(R.id.idcheckio_sdk_footer)?.setBackgroundColor(state.foregroundColor)

        // Runs the state's one-off event with the current context, then tells the view model it
        // has been executed.
        state.uiEvent?.let {
            it.invoke(requireContext())
            dispatch(StartIpsAction.NotifyEventExecuted)
        }
    }

    /**
     * Sets up one consent check. Both the box and its text label dispatch SelectCheck for
     * checkType. The label is filled from stringId with args as its arguments and drawn in
     * contrastColor. Links inside it are colored with primaryColor and open in an external viewer.
     */
    private fun initializeCheckBox(
        checkView: CheckView,
        checkType: CheckType,
        @StringRes stringId: Int,
        @ColorInt primaryColor: Int,
        @ColorInt contrastColor: Int,
        isLightColor: Boolean,
        args: Array<String> = emptyArray()
    ) {
        checkView.apply {
            // A light card foreground gets the light box background and a dark one gets the dark
            // box background.
            val boxBackgroundColorId = if (isLightColor) {
                R.color.idcheckio_sdk_box_background_light
            } else {
                R.color.idcheckio_sdk_box_background_dark
            }
            setBoxBackgroundColor(requireContext().getCompatColor(boxBackgroundColorId))
            dispatch(this@StartIpsFragment, StartIpsAction.SelectCheck(checkType))

            val checkBox = findViewById<TextView>(R.id.idcheckio_sdk_tv_check_content)
            checkBox?.apply {
                setHtmlText(stringId, *args)
                setTextColor(contrastColor)

                // Clicking the text also toggles the check
                dispatch(this@StartIpsFragment, StartIpsAction.SelectCheck(checkType))

                // Make links clickable
                handleUrlClicks(primaryColor) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Chooses the terms language from the device language, falling back to English. For example, a
     * device set to German gets the English PVID terms, and only Romanian gets the Romanian ETSI
     * terms.
     */
    private fun getTermsServiceUri(onboardingType: OnboardingType): Uri {
        val language = Locale.getDefault().language
        return when (onboardingType) {
            OnboardingType.PVID -> {
                val locale = when (language) {
                    Locale.FRENCH.language -> Locale.FRENCH
                    else -> Locale.ENGLISH
                }
                Uri.parse(URL.getPvidConsentTermsService(locale.language))
            }
            OnboardingType.RO_ETSI_119_461 -> {
                val locale = when (language) {
                    Locale("ro").language -> Locale("ro")
                    else -> Locale.ENGLISH
                }
                Uri.parse(URL.getEtsiConsentTermsService(locale.language))
            }
        }
    }

    /**
     * Builds the card screen: container transition, inflation, colors, the policy link, both
     * checks, the button icon, a background cross-fade and the title color.
     */
    private fun showCard(
        @LayoutRes cardId: Int,
        @DrawableRes imageId: Int,
        @ColorInt primaryColor: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt foregroundColor: Int,
        @ColorInt titleColor: Int?,
        name: String,
        onboardingType: OnboardingType
    ) {
        // The transition is applied before the card is added, so the insertion is animated with
        // slide_bottom.
        requireView().findViewById<ConstraintLayout>(R.id.idcheckio_sdk_start_ips).applyTransition(requireContext(),
            R.transition.slide_bottom
        )

        // With attachToRoot true, inflate returns the frame itself, not the card's root view. The
        // background color and every lookup below therefore apply to the whole frame.
        val cardView = layoutInflater.inflate(cardId, requireView().findViewById<FrameLayout>(R.id.idcheckio_sdk_card_pvid), true)

        cardView.setBackgroundColor(foregroundColor)
        // fontColor is the contrast of the card background. It is used for the check texts and as
        // the default title color.
        val fontColor = ImageUtils.getContrastColor(foregroundColor)
        val isLightColor = ImageUtils.isColorLight(foregroundColor)

        // The card image is drawn from the SVG imageId with its primary color replaced by
        // primaryColor.
        SvgUtils.changePrimaryColorInSvg(
            requireContext(), imageId, cardView.findViewById<ImageView>(R.id.idcheckio_sdk_iv_card_image),
            primaryColor
        )

        // Not every card layout has these views, so each lookup is null-safe. The policy text
        // opens the terms URI for the onboarding type.
        cardView.findViewById<TextView>(R.id.idcheckio_sdk_tv_policy)?.apply {
            setText(onboardingType.termsService)

            setOnClickListener { openTermsService(this@StartIpsFragment, onboardingType, it) }
            setTextColor(primaryColor)
            paint.isUnderlineText = true
        }


        // Data privacy check
        cardView.findViewById<CheckView>(R.id.idcheckio_sdk_check_view_data_privacy)?.apply {
            // name is passed as the argument of the data-protection text.
            initializeCheckBox(this, CheckType.DATA_PRIVACY, onboardingType.dataProtection, primaryColor, fontColor, isLightColor, args = arrayOf(name))
            if (!isLightColor) {
                setBoxBackgroundColor(requireContext().getCompatColor(R.color.idcheckio_sdk_box_background_dark))
            }
        }

        // Improve services check
        cardView.findViewById<CheckView>(R.id.idcheckio_sdk_check_view_improve_services)?.apply {
            initializeCheckBox(this, CheckType.IMPROVE_SERVICES,
                onboardingType.dataProcessing, primaryColor, fontColor, isLightColor
            )
        }

        cardView.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.apply {
            // Add icon to associated button
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.idcheckio_sdk_icon_right_arrow,
                    null
                ), null
            )
            // Applied after the right-arrow icon is set on the button.
            packedDrawable(2)
        }

        // Animate the background
        val colorDrawables = arrayOfNulls<Drawable>(2)
        // The activity's container cross-fades from the secondary background color to the state's
        // background color over 400 ms. It goes outside this fragment's own view.
        val drawableSecondary = ColorDrawable(requireContext().getCompatColor(R.color.idcheckio_sdk_secondary_background_color))
        colorDrawables[0] = drawableSecondary
        colorDrawables[1] = ColorDrawable(backgroundColor)
        val crossFader = TransitionDrawable(colorDrawables)
        requireActivity().findViewById<ConstraintLayout>(R.id.idcheckio_sdk_pvid_container).background = crossFader
        crossFader.startTransition(400)
        cardView.findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title).apply {
            // A null titleColor falls back to the contrast color of the card background.
            setTextColor(titleColor ?: fontColor)
        }
    }

    companion object {

        /**
         * As a member of the same class, this can call the private getTermsServiceUri on the given
         * fragment. The view argument is not read.
         */
        private fun openTermsService(fragment: StartIpsFragment, onboardingType: OnboardingType, view: View) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, fragment.getTermsServiceUri(onboardingType)))
        }

    }

}
