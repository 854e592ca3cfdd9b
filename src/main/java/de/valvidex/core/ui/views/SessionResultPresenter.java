/*
 * Presents a session result on the manual selfie screen or on the face instruction screen. If the
 * matching fragment is not found, it dispatches the state straight away. When a fragment is found,
 * the state is handed on 3000 ms later, so the success UI is shown first.
 */
package de.valvidex.core.ui.views;

import android.graphics.PorterDuff;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.main.FaceInstructionFragment;
import de.valvidex.core.ui.main.ManualSelfieFragment;
import de.valvidex.core.ui.main.SessionStateRunnable;
import de.valvidex.core.ui.main.ShowStateRunnable;
import de.valvidex.core.util.LottieAnimations;

public class SessionResultPresenter {
    public BaseIDnowActivity activity;

    /**
     * isIdCard picks the selfie fragment path; otherwise the face fragment path uses resultMessage
     * and showLoading. When no fragment is found, activity is cast to IDnowActivity, so it must be
     * one. This class never assigns the field, so it has to be set before the call.
     */
    public final void showResult(SessionState state, String resultMessage, boolean showLoading, boolean isIdCard) {
        if (isIdCard) {
            ManualSelfieFragment selfieFrag = ManualSelfieFragment.find(this.activity);
            if (selfieFrag != null) {
                selfieFrag.fragmentType = 3;
                selfieFrag.updateInstructionState();
                selfieFrag.faceSuccessLayout.postDelayed(new SessionStateRunnable(selfieFrag, state), 3000L);
                return;
            }
            ((IDnowActivity)this.activity).dispatchState(state);
            return;
        }
        FaceInstructionFragment faceFrag = FaceInstructionFragment.find(this.activity);
        if (faceFrag != null) {
            // 4 is View.INVISIBLE, so the arrows keep their layout space while hidden.
            faceFrag.rightArrow.setVisibility(4);
            faceFrag.leftArrow.setVisibility(4);
            faceFrag.setScanningVisible(false);
            faceFrag.instructionText.setText((CharSequence)resultMessage);
            faceFrag.instructionText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.SUCCESS_COLOR));
            // SRC_IN tints the text background white while keeping its shape.
            faceFrag.textLayout.getBackground().setColorFilter(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE), PorterDuff.Mode.SRC_IN);
            faceFrag.checkmark.setVisibility(0);
            LottieAnimations.loadAnimation(faceFrag.checkmark, (String)"animation_checkmark.json", (int)R.raw.idnow_animation_checkmark);
            faceFrag.faceImage.setAnimation(R.raw.idnow_static_ic_liveness_check_oval_success);
            faceFrag.root.postDelayed(new ShowStateRunnable(faceFrag, showLoading, state), 3000L);
            return;
        }
        ((IDnowActivity)this.activity).dispatchState(state);
    }
}
