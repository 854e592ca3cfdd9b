/*
 * Drives the ID-card instruction screen from outside its fragment, and each method looks the
 * fragment up through the held activity and acts only when it is found and visible.
 * updateSessionState puts the screen into mode 12 and disables its continue button. Three seconds
 * later it stops the tracker and hands the new state to the activity. The two overlay methods
 * toggle the card border: setOverlayVisible sets it directly, and postOverlayVisibility posts a
 * SecurityPopupUpdater to the UI thread.
 */
package de.valvidex.core.ui.views;

import android.view.View;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.processing.IDnowTracker;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.ui.main.SecurityPopupUpdater;
import de.valvidex.core.ui.main.DocumentCaptureFragment;
import de.valvidex.core.util.AppConfig;

public class IdentViewHelper {
    public IDnowActivity activity;
    public double scaleX;
    public double scaleY;
    public double rotation;
    public Corners corners;
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    public double alpha;

    public final void updateSessionState(final SessionState state) {
        final IdCardInstructionFragment idri = IdCardInstructionFragment.find(activity);
        if (idri != null && idri.isVisible()) {
            idri.fragmentType = 12;
            idri.showInstructionForState(idri.sessionState, 12);
            // The delayed task re-checks getView() because the fragment may lose its view during
            // the 3000 ms wait; without the check, requireActivity() could throw on a detached
            // fragment.
            idri.rootLayout.postDelayed(() -> {
                if (idri.getView() != null) {
                    // The orchestrator's tracker may be null, so it is stopped only when present,
                    // and always before the state is dispatched.
                    IDnowTracker tracker = IDnowOrchestrator.getInstance().tracker;
                    if (tracker != null) {
                        tracker.stopTracking();
                    }
                    ((IDnowActivity) idri.requireActivity()).dispatchState(state);
                }
            }, 3000L);
            // These run right away, before the delayed dispatch, so the continue button stays
            // disabled for the whole wait.
            idri.continueButton.setEnabled(false);
            idri.titleInstructionLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setOverlayVisible(final boolean visible) {

        // Debug mode takes its own branch and ignores the visible argument entirely: it only hides
        // the capture fragment's title layout, if that layout exists.
        if (AppConfig.getInstance().isDebugMode()) {
            DocumentCaptureFragment dc = DocumentCaptureFragment.fromActivity(activity);
            if (dc != null && dc.isVisible()) {
                if (dc.titleInstructionLayout != null ){
                    dc.titleInstructionLayout.setVisibility(View.GONE);
                }
            }
        } else {
            IdCardInstructionFragment idri = IdCardInstructionFragment.find(activity);
            if (idri != null && idri.isVisible()) {
                if (visible) {
                    // Showing the border first checks its current visibility. Hiding uses
                    // INVISIBLE rather than GONE, so the border keeps its layout space.
                    if (idri.idCardBorder.getVisibility() != View.VISIBLE) {
                        idri.idCardBorder.setVisibility(View.VISIBLE);
                    }
                } else {
                    idri.idCardBorder.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public final void postOverlayVisibility(final boolean visible) {
        IdCardInstructionFragment idri = IdCardInstructionFragment.find(activity);
        if (idri != null && idri.isVisible()) {
            if (idri.getActivity() != null) {
                // Unlike setOverlayVisible, the update goes through runOnUiThread, so callers need
                // not be on the UI thread. It is dropped when the fragment has no activity.
                idri.getActivity().runOnUiThread(new SecurityPopupUpdater(idri, visible));
            }
        }
    }
}
