/*
 * Restores the capture screen's state when run for a TimedFeedbackFragment. It does nothing unless
 * the host is an IDnowActivity and the static TimedFeedbackFragment.userFeedbackShown is set.
 * Otherwise it clears manual classification, restores the document border and overlay, and stamps
 * the capture presenter's lastShownAt with the current time.
 */
package de.valvidex.core.ui.main;

import androidx.fragment.app.FragmentActivity;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;

public class ResumeActivityRunnable implements Runnable {

    public final TimedFeedbackFragment fragment;

    public ResumeActivityRunnable(TimedFeedbackFragment userFeedbackFragment) {
        fragment = userFeedbackFragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof IDnowActivity) || !TimedFeedbackFragment.userFeedbackShown) return;
        ((IDnowActivity) activity).manualClassification = false;
        ((IDnowActivity) activity).idCardBorder.setElevation(1.0f);
        ((IDnowActivity) activity).documentBorderHandler.setOverlayVisible(true);
        ((IDnowActivity) activity).captureViewPresenter.lastShownAt = System.currentTimeMillis();
        // Only when classificationDone is set does it remove the feedback fragment and clear both
        // flags.
        if (((IDnowActivity) activity).classificationDone) {
            FragmentNavigator.removeFragment((BaseIDnowActivity) activity, TimedFeedbackFragment.class);
            TimedFeedbackFragment.userFeedbackShown = false;
            ((IDnowActivity) activity).classificationDone = false;
        }
        // Queued messages are shown first. With an empty queue it marks a pending state retry and
        // replays pendingResponse through handleServerResponse.
        if (((IDnowActivity) activity).captureViewPresenter.messageQueue.size() > 0) {
            ((IDnowActivity) activity).captureViewPresenter.showNext(false);
        } else {
            ((IDnowActivity) activity).stateRetryPending = true;
            ((IDnowActivity) activity).handleServerResponse(((IDnowActivity) activity).pendingResponse);
        }
    }
}
