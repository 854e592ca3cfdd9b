package de.valvidex.core.ui.main;

import android.view.View;

import de.valvidex.ai.websocket.SessionState;

/**
 * Hides the fragment's alert view if it is visible and, during a security feature step,
 * applies the current session state again.
 */
public class AlertHideRunnable implements Runnable {

    /**
     * Fragment whose alert view is hidden.
     */
    public final IdCardInstructionFragment fragment;

    /**
     * Initializes the handler with the fragment reference.
     * @param fragment  Connected IdCardInstructionFragment instance
     */
    public AlertHideRunnable(IdCardInstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing unless the alert is visible; the state is applied again only after the
        // alert is actually hidden.
        if (fragment.instructionPopup != null && fragment.instructionPopup.getVisibility() == View.VISIBLE) {

            fragment.instructionPopup.setVisibility(View.GONE);

            SessionState state = fragment.sessionState;
            if (state != null && (state == SessionState.FRONT_SECURITY_FEATURE || state == SessionState.BACK_SECURITY_FEATURE)){

                // Applies the state again only for the two security-feature states, using the
                // fragment's stored fragmentType.
                fragment.showInstructionForState(state, fragment.fragmentType);
            }
        }
    }
}
