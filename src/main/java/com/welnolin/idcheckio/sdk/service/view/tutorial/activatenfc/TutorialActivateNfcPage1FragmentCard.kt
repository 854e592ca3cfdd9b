/*
 * Shows the first tutorial card, which tells the user to open NFC access. Its continue button asks
 * the interactor to move the pager to page 2. createFragment is called on a throwaway instance and
 * returns a new one: the theme is stored in its arguments under "theme", and the interactor is set
 * directly on it. The interactor lives only in a field, so the adapter sets it again on every
 * bind. The view inflates the generic card layout, then fills and tints it from resources.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.setGenericCardItems
import com.welnolin.idcheckio.sdk.service.view.setGenericCardSvgColor
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment

class TutorialActivateNfcPage1FragmentCard() : ThemedFragment() {

    /**
     * Stays null until a setter call, and the button click is then a no-op because of the safe
     * call.
     */
    private var tutorialInteraction: ActivateNfcTutorialInteractor? = null

    fun createFragment(
        theme: CardTheme,
        tutorialInteractor: ActivateNfcTutorialInteractor
    ): TutorialActivateNfcPage1FragmentCard {
        return TutorialActivateNfcPage1FragmentCard().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putSerializable(
                    "theme", theme
                )
            }
            // The interactor is set without going through the Bundle, so it is lost if the system
            // recreates the fragment.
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
        // The same drawable id serves as the card's animation resource and as the target of the
        // colour tint below.
        val idcheckio_sdk_svg_nfc_access = R.drawable.idcheckio_sdk_svg_nfc_access
        // The unnamed null is positional and fills the parameter between buttonImageId and
        // onRightButtonClicked.
        setGenericCardItems(
            view = view,
            lottieRawRes = idcheckio_sdk_svg_nfc_access,
            titleTextId = R.string.axt_nfc_title_1,
            contentTextId = R.string.axt_nfc_content_1,
            buttonTextId = R.string.axt_continue,
            buttonImageId = R.drawable.idcheckio_sdk_icon_right_arrow,
            null,
            onRightButtonClicked = {
                tutorialInteraction?.gotoNfcActivatePage2()
            },
            isButtonOnEndSide = true
        )
        // Tints the illustration with the primary colour from the card theme.
        setGenericCardSvgColor(view, idcheckio_sdk_svg_nfc_access, theme.primaryColor)
    }

}
