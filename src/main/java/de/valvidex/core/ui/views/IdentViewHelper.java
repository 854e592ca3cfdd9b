package de.valvidex.core.ui.views;

import android.view.View;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.ui.main.SecurityPopupUpdater;
import de.valvidex.core.ui.main.DocumentCaptureFragment;
import de.valvidex.core.util.AppConfig2;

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

    /**
     * Acts only while the instruction fragment is visible. It jumps to step 12, disables the
     * buttons and shows the instruction at once, then runs the posted task with the fragment and
     * state 3000 ms later.
     */
    public final void updateSessionState(final SessionState state) {
        final IdCardInstructionFragment idri = IdCardInstructionFragment.fromActivity(activity);
        if (idri != null && idri.isVisible()) {
            idri.currentStep = 12;
            idri.updateProgress(idri.stepIndicator, 12);
            idri.overlayView.postDelayed(new androidx.camera.video.internal.a_2(idri, state, 28), 3000L);
            idri.setButtonsEnabled(false);
            idri.setInstructionVisible(true);
        }
    }

    /**
     * In debug mode the visible flag is ignored and only the capture fragment's title layout is
     * hidden. Otherwise the card border is shown or made INVISIBLE, so it keeps its layout space.
     */
    public final void setOverlayVisible(final boolean visible) {

        if (AppConfig2.getInstance().isDebugMode()) {
            DocumentCaptureFragment dc = DocumentCaptureFragment.fromActivity(activity);
            if (dc != null && dc.isVisible()) {
                if (dc.titleInstructionLayout != null ){
                    dc.titleInstructionLayout.setVisibility(View.GONE);
                }
            }
        } else {
            IdCardInstructionFragment idri = IdCardInstructionFragment.fromActivity(activity);
            if (idri != null && idri.isVisible()) {
                if (visible) {
                    if (idri.idCardBorder.getVisibility() != View.VISIBLE) {
                        idri.idCardBorder.setVisibility(View.VISIBLE);
                    }
                } else {
                    idri.idCardBorder.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Moves the update onto the UI thread. It is skipped when the fragment is hidden or no longer
     * attached to an activity.
     */
    public final void postOverlayVisibility(final boolean visible) {
        IdCardInstructionFragment idri = IdCardInstructionFragment.fromActivity(activity);
        if (idri != null && idri.isVisible()) {
            if (idri.getActivity() != null) {
                idri.getActivity().runOnUiThread(new SecurityPopupUpdater(idri, visible));
            }
        }
    }
}
