/*
 * Shows the first ID capture card. It has a Lottie animation, a title, a description picked by
 * onboarding type, a start button with a camera icon, and a tips button. createFragment builds a
 * fresh instance and stores the theme and onboardingType in its arguments, so they can be read
 * back from the arguments after recreation. The callback is held only in a field. onCreate
 * restores onboardingType before onViewCreated uses it to pick the text.
 */
package com.welnolin.idcheckio.ips.presentation.id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.setGenericCardItems
import com.welnolin.idcheckio.sdk.service.view.switchCardType

internal class IdPage1FragmentCard : ThemedFragment() {

    /**
     * While this is null, both button clicks do nothing because of the safe calls.
     */
    var mCallback: IdAdapterCallback? = null
    private lateinit var onboardingType: OnboardingType

    /**
     * Returns a new instance. The receiver itself is left unconfigured.
     */
    fun createFragment(theme: CardTheme,
                       callback: IdAdapterCallback,
                       onboardingType: OnboardingType): IdPage1FragmentCard {
        val fragment = IdPage1FragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        bundle.putSerializable("onboardingType", onboardingType)
        fragment.arguments = bundle
        fragment.mCallback = callback
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments. The cast fails if the key is missing or holds
        // another type.
        onboardingType = requireArguments().getSerializable("onboardingType") as OnboardingType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.idcheckio_sdk_card_generic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchCardType(
            view,
            useLottieAnimationView = true
        )

        // Used as an expression with no else branch, so every OnboardingType value needs its own
        // description here.
        val descriptionId = when (onboardingType) {
            OnboardingType.PVID -> R.string.axt_identity_content
            OnboardingType.RO_ETSI_119_461 -> R.string.axt_etsi_document_capture_description
        }
        setGenericCardItems(view,
            lottieRawRes = R.raw.idcheckio_sdk_lottie_id_recto,
            titleTextId = R.string.axt_identity_title,
            contentTextId = descriptionId,
            buttonTextId = R.string.axt_document_capture_button_start,
            buttonImageId = R.drawable.idcheckio_sdk_icon_camera,
            leftButtonTextId = R.string.axt_tips_more,
            onRightButtonClicked = { mCallback?.onButtonClicked() },
            onLeftButtonClicked = { mCallback?.onChangePageTriggered(0) },
            isButtonOnEndSide = false
        )
    }
}
