/*
 * Puts a status text on a ManualSelfieFragment's popup, schedules the verifying step 3000 ms
 * later, and shows the left or right stop sign.
 */
package de.valvidex.core.ui.main;

import de.valvidex.ai.websocket.SessionState;

public class ShowStatusRunnable implements Runnable {

    public final ManualSelfieFragment fragment;

    public final String text;

    public ShowStatusRunnable(ManualSelfieFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Skips everything when the fragment has no view, as happens before onCreateView or after
        // the view is destroyed.
        if (fragment.getView()!= null) {
            fragment.instructionPopup.setText(text);
            // Switch to the verifying state after the message has been shown for a while
            fragment.instructionMessage.postDelayed(new ShowVerifyingRunnable(fragment), 3000);
            // Only FACE_LOOKLEFT_IMAGE_VERIFICATION shows the left sign; any other state,
            // including null, shows the right one.
            if (fragment.sessionState != null && fragment.sessionState.equals(SessionState.FACE_LOOKLEFT_IMAGE_VERIFICATION)) {
                ManualSelfieFragment.showStopSignLeft(fragment);
            } else {
                ManualSelfieFragment.showStopSignRight(fragment);
            }
        }
    }
}
