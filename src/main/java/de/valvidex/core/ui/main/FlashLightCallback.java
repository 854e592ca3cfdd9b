package de.valvidex.core.ui.main;

import de.valvidex.core.ui.component.IDnowLottieFlashLight;

/**
 * Flash light listener bound to the ID card instruction fragment.
 */
public class FlashLightCallback implements IDnowLottieFlashLight.OnFlashLightClickListener {

    /**
     * Fragment this callback belongs to.
     */
    public final IdCardInstructionFragment fragment;

    /**
     * Initializes the callback with the capture fragment.
     *
     * @param fragment  Connected IdCardInstructionFragment instance
     */
    public FlashLightCallback(IdCardInstructionFragment fragment){
        // Stores the one fragment instance this listener was created for.
        this.fragment = fragment;
    }
}
