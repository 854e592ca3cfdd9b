/*
 * Shows face-liveness instructions, with a face illustration, direction arrows, a scanning bar and
 * a text banner, for the session state passed in the fragment arguments. Once the activity exists,
 * showInstruction picks the arrows and text for that state. For look-left and look-right it waits
 * for the configured delay before sending the state back to IDnowOrchestrator. When its view is
 * destroyed it clears the activity's fragment switch flag and detaches the scanning animator's
 * listeners.
 */
package de.valvidex.core.ui.main;

import android.animation.Animator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.views.IDnowScanningProgressView;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.AppConfig;

public class FaceInstructionFragment extends Fragment {

    public View root;
    public TextView instructionText;
    public LottieAnimationView faceImage;
    public LottieAnimationView checkmark;
    public IDnowScanningProgressView scanningBar;
    public LottieAnimationView leftArrow;
    public LottieAnimationView rightArrow;
    public LinearLayout textLayout;

    /**
     * Finds the instance only if it was added with its simple class name as the tag; otherwise
     * this returns null.
     */
    public static FaceInstructionFragment find(BaseIDnowActivity activity) {
        return (FaceInstructionFragment) activity.getSupportFragmentManager().findFragmentByTag(FaceInstructionFragment.class.getSimpleName());
    }

    public FaceInstructionFragment () {}

    /**
     * GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
     */
    public void setScanningVisible(boolean visible) {
        if (visible) {
            scanningBar.setVisibility(View.VISIBLE);
        } else {
            scanningBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must contain "session_state"; a missing bundle fails here, while a missing
        // key yields null, which showInstruction treats as nothing to show.
        SessionState state = (SessionState)bundle.getSerializable("session_state");

        // Falls back to 3000 ms when no delay is configured
        Integer delay = AppConfig.getInstance().faceInstructionDelay;
        showInstruction(state, delay == null ? 3000 : delay.intValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.idnow_face_instruction_layout, container, false);

        root = v.findViewById(R.id.selfie_instructions_layout_root);
        faceImage = v.findViewById(R.id.selfie_instruction_image);
        checkmark = v.findViewById(R.id.selfie_instruction_checkmark);
        checkmark.setContentDescription(LabelMapper.getDisplayName("idnow.platform.tick.success"));
        instructionText = v.findViewById(R.id.selfie_instructions_text);

        leftArrow = v.findViewById(R.id.instruction_arrow_left);
        rightArrow = v.findViewById(R.id.instruction_arrow_right);

        scanningBar = v.findViewById(R.id.scanningbar);
        scanningBar.setBackgroundColor(getResources().getColor(R.color.idnow_progress_end_color));
        scanningBar.setThumbBackgroundColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

        textLayout = v.findViewById(R.id.selfie_instructions_text_layout);
        ImageView loadingImage = v.findViewById(R.id.image_loading);

        // Each arrow is loaded in the theme's illustration colour, with a drawable given alongside
        // the animation file. The arrows stay as laid out until showInstruction picks the visible
        // one.
        LottieAnimations.loadAnimationWithColor(leftArrow, "animation_liveness_arrow_left.json",
                R.drawable.idnow_ic_arrow_face_left, ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_ILLUSTRATIONS));
        LottieAnimations.loadAnimationWithColor(rightArrow, "animation_liveness_arrow_right.json",
                R.drawable.idnow_ic_arrow_face_right, ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_ILLUSTRATIONS));

        IDnowCommonUtils.applyFont(getContext(), instructionText, "regular");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FragmentActivity parentActivity = getActivity();
        // Clearing the flag lets the activity switch fragments again once this view is gone.
        if (parentActivity instanceof IDnowActivity) {
            ((IDnowActivity) parentActivity).fragmentSwitchFlag.set(false);
        }

        // Listeners are removed so that scan animation callbacks do not reach this fragment's
        // views after they are destroyed.
        final Animator scanAnimator = scanningBar.scanAnimator;
        if (scanAnimator != null) {
            scanAnimator.removeAllListeners();
        }
    }

    public void showInstruction(final SessionState state, int delay) {
        // Every call first resets the face illustration and hides the checkmark, so a null or
        // unhandled state still leaves the screen in this base look.
        faceImage.setAnimation(R.raw.idnow_static_ic_face_check_oval);
        checkmark.setVisibility(View.INVISIBLE);

        if (state == null) {
            return;
        }

        switch (state) {
            case FACE_LOOKLEFT_IMAGE_VERIFICATION:
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
                setScanningVisible(true);
                textLayout.getBackground().setColorFilter(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY), PorterDuff.Mode.SRC_IN);
                instructionText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
                // With a positive delay the message appears immediately. With a delay of 0 or less
                // it appears only when the posted runnable runs.
                if(delay > 0) {
                    instructionText.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v3.left.message.initial"));
                    textLayout.setVisibility(View.VISIBLE);
                }

                // The orchestrator is told about the state only after the delay, so the user sees
                // the instruction before the session moves on. Example: with the default 3000 ms,
                // the message is sent about three seconds after the view shows it.
                instructionText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final FragmentActivity activity = getActivity();
                        // The runnable can outlive the fragment. Without this check, a detached
                        // fragment would still update views and send the state message.
                        if ((activity == null) || (getView() == null)) {
                            return;
                        }
                        instructionText.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v3.left.message.initial"));
                        textLayout.setVisibility(View.VISIBLE);
                        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(state, null));
                    }
                }, delay);
                break;
            case FACE_LOOKRIGHT_IMAGE_VERIFICATION:
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
                setScanningVisible(true);
                instructionText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
                textLayout.getBackground().setColorFilter(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY), PorterDuff.Mode.SRC_IN);
                instructionText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
                // The right-side case mirrors the left one, with only the arrow and text key
                // swapped.
                if(delay > 0) {
                    instructionText.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v3.right.message.initial"));
                    textLayout.setVisibility(View.VISIBLE);
                }
                instructionText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final FragmentActivity activity = getActivity();
                        if ((activity == null) || (getView() == null)) {
                            return;
                        }
                        instructionText.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v3.right.message.initial"));
                        textLayout.setVisibility(View.VISIBLE);
                        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(state, null));
                    }
                }, delay);
                break;
            // The frontal state only sets arrows, text and colours. It leaves the scanning bar
            // unchanged and sends no message to the orchestrator.
            case FACE_FRONTAL_IMAGE_VERIFICATION:
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
                instructionText.setText(LabelMapper.getDisplayName("idnow.platform.facecomparison.v2.initial"));
                textLayout.getBackground().setColorFilter(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY), PorterDuff.Mode.SRC_IN);
                instructionText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
                break;
            // Other session states keep only the base reset done at the start of this method.
            default:
                break;
        }

    }

}
