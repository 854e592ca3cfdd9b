/*
 * Shows the second tutorial card, whose settings button opens the system NFC settings through the
 * interactor. On click it first disables the card button, then calls accessSystemNfcParameters.
 * Nothing in this class enables the button again. Construction matches page 1: createFragment,
 * called on a throwaway instance, returns a new fragment with the theme in its arguments under
 * "theme" and the interactor in a field. The adapter restores that field on every bind. If the
 * field is null when the button is clicked, the button is still disabled but nothing opens.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.setGenericCardItems
import com.welnolin.idcheckio.sdk.service.view.setGenericCardSvgColor
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment

class TutorialActivateNfcPage2FragmentCard() : ThemedFragment() {

    private var tutorialInteraction: ActivateNfcTutorialInteractor? = null

    fun createFragment(
        theme: CardTheme,
        tutorialInteractor: ActivateNfcTutorialInteractor
    ): TutorialActivateNfcPage2FragmentCard {
        return TutorialActivateNfcPage2FragmentCard().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putSerializable(
                    "theme", theme
                )
            }
            it.setTutorialInteraction(tutorialInteractor)
        }
    }

    fun getTutorialInteraction(): ActivateNfcTutorialInteractor? = tutorialInteraction

    fun setTutorialInteraction(tutorialInteraction: ActivateNfcTutorialInteractor?) {
        this.tutorialInteraction = tutorialInteraction
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.idcheckio_sdk_card_generic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // This id is reused for both the card illustration and the tint call below.
       val idcheckio_sdk_svg_nfc_return = R.drawable.idcheckio_sdk_svg_nfc_return
        // isButtonOnEndSide is not passed, so the function's default button side applies, unlike
        // page 1.
        setGenericCardItems(
            view = view,
            lottieRawRes = idcheckio_sdk_svg_nfc_return,
            titleTextId = R.string.axt_nfc_title_2,
            contentTextId = R.string.axt_nfc_content_2,
            buttonTextId = R.string.axt_nfc_button_2,
            buttonImageId = R.drawable.idcheckio_sdk_icon_settings,
            null,
            onRightButtonClicked = {
                requireView()
                    .findViewById<Button>(R.id.idcheckio_sdk_btn_card)
                    .isEnabled =
                    false // Avoids multiple user clicks.
                tutorialInteraction?.accessSystemNfcParameters()
            }
        )
        // Applies the theme's primary colour to the same illustration given to the card above.
        setGenericCardSvgColor(view, idcheckio_sdk_svg_nfc_return, theme.primaryColor)
    }

}
