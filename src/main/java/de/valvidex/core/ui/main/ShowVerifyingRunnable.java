/*
 * Switches the selfie fragment to its verifying state. It hides the instruction popup and
 * eye-focus dot, then shows the loading animation and a waiting message. Finally it sends the
 * fragment's current session state, with null data, to the orchestrator.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class ShowVerifyingRunnable implements Runnable {

    public final ManualSelfieFragment fragment;

    public ShowVerifyingRunnable(ManualSelfieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Skipped when the fragment's view has been destroyed, so no stale views are touched and
        // no message is sent.
        if (fragment.getView() != null) {
            fragment.instructionPopup.setVisibility(View.GONE);
            fragment.eyeFocusDot.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            String ANIMATION_WAITING_FILE = "animation_loading.json";
            LottieAnimations.loadAnimation(fragment.loadingAnimation,
                    ANIMATION_WAITING_FILE, R.raw.idnow_animation_loading);
            fragment.instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.waiting.verify.message"));
            // Sent after the UI has switched, pairing the current session state with a null
            // payload.
            IDnowOrchestrator.getInstance()
                    .sendMessage(new SessionStateData<>(fragment.sessionState, null));
        }
    }
}
