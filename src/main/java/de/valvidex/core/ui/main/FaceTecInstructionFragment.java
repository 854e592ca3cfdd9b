/*
 * Shows the video selfie instruction screen: an oval overlay sized to the display, an instruction
 * animation placed inside it, a message, and a start button whose enabled state follows the
 * session state and the connection. onCreateView inflates the views and positions them.
 * onViewCreated reads the arguments, fills the texts and the animation, and installs a
 * ConnectionListener on the host IDnowActivity that toggles the button. The start button hands
 * sessionState to the activity, the close button relaunches the root, and onDestroy releases the
 * listener and closes the timed event. The host must be an IDnowActivity, or the casts throw.
 */
package de.valvidex.core.ui.main;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.views.IDnowFaceTecOverlay;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class FaceTecInstructionFragment extends Fragment implements View.OnClickListener {

    public IDnowPrimaryButton continueButton;

    /**
     * Read from the "fragment_type" argument, and only TYPE_INSTRUCTION changes behavior here;
     * when no arguments are set, the field keeps its default 0, which equals TYPE_INSTRUCTION.
     */
    public int fragmentType;
    /**
     * Read from the "session_state" argument; it picks the texts in onViewCreated and is passed to
     * the activity when start is pressed.
     */
    public SessionState sessionState;
    public ConstraintLayout rootLayout;
    public IDnowFaceTecOverlay faceTecOverlay;
    public LottieAnimationView loadingAnimation;
    public TextView instructionPopup;
    public TextView instructionMessage;
    public static final int TYPE_INSTRUCTION = 0;
    public ConstraintLayout.LayoutParams overlayParams;
    public RectF borderRect;
    public LottieAnimationView instructionAnimation;
    /**
     * Kept so that onDestroy releases the same instance that onViewCreated stored on the activity.
     */
    private ConnectionListener connectionListener;

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // requireActivity throws when the fragment is detached, and the cast requires the host
            // to be an IDnowActivity.
            IDnowActivity parentActivity = (IDnowActivity) this.requireActivity();
            if (v.getId() == R.id.button_continue) {
                // Start only acts for TYPE_INSTRUCTION; for any other type, a click is logged by
                // the callback and nothing else happens.
                if (this.fragmentType == TYPE_INSTRUCTION) {
                    InsightsLogger.recordEvent("Video_selfie_Start button");
                    parentActivity.handleStateRequest(this.sessionState);
                }
            } else if (v.getId() == R.id.idnow_close_button) {
                InsightsLogger.recordEvent("Video_selfie_Cancel button");
                parentActivity.launchIntoRoot(parentActivity, 0);
            }
        } finally {
            // The finally block makes onClick_EXIT pair with onClick_ENTER on both the normal path
            // and the throwing path.
            Callback.onClick_EXIT();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_factec, container, false);
        this.instructionMessage = view.findViewById(R.id.instruction_message);
        this.continueButton = view.findViewById(R.id.button_continue);
        this.loadingAnimation = view.findViewById(R.id.image_loading);
        this.instructionPopup = view.findViewById(R.id.instruction_popup);
        this.rootLayout = view.findViewById(R.id.ft_root_layout);
        LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        this.instructionAnimation = view.findViewById(R.id.animation_instruction);
        this.faceTecOverlay = view.findViewById(R.id.border_overlay);
        // This params object is changed in place below and set back on the view, so the new margin
        // and height take effect.
        this.overlayParams = (ConstraintLayout.LayoutParams) instructionAnimation.getLayoutParams();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // The display size is in pixels, so the oval and the margins below are in pixels too.
        display.getSize(size);

        float screenWidth = (float) size.x;
        float screenHeight = (float) size.y;
        // The oval is computed from the full display size, and its top edge becomes the offset for
        // the animation.
        this.borderRect = faceTecOverlay.computeOvalRect(screenWidth, screenHeight);

        int y = (int) this.borderRect.top;
        // The animation is moved only when the oval starts below the top edge. For example, a top
        // of 400.7 is truncated to 400, giving topMargin 400 plus dpToPx(20) and height the oval
        // height plus dpToPx(35).
        if (y > 0) {
            overlayParams.topMargin = y + IDnowCommonUtils.dpToPx(requireContext(), 20);
            overlayParams.height = (int) this.borderRect.height() + IDnowCommonUtils.dpToPx(requireContext(), 35);
            instructionAnimation.setLayoutParams(this.overlayParams);
        }

        // On screens with an aspect ratio below 1.8, adjust the instruction layout constraint
        double aspectRatio = IDnowCommonUtils.getScreenAspectRatio(this.getActivity());
        if (aspectRatio < 1.8D) {
            // A vertical bias of 0.9 pushes instruction_layout toward the bottom of its
            // constraints; taller screens keep the bias from the layout file.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.rootLayout);
            constraintSet.setVerticalBias(R.id.instruction_layout, 0.9F);
            constraintSet.applyTo(this.rootLayout);
        }
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        this.continueButton.setOnClickListener(this);

        // Set loading animation to be invisible
        if (this.loadingAnimation != null) this.loadingAnimation.setVisibility(View.GONE);

        IDnowCommonUtils.applyFont(this.getContext(), this.instructionMessage, "medium");
        IDnowCommonUtils.applyFont(this.getContext(), this.instructionPopup, "regular");


        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        // Closes the timed event opened in onViewCreated, so the name must match the startEvent
        // call exactly.
        InsightsLogger.endEvent("TS_Video Selfie instruction screen");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references when the view is torn down, because the fragment instance can
        // outlive its view.
        this.rootLayout = null;
        this.faceTecOverlay = null;
        this.instructionAnimation = null;
        this.loadingAnimation = null;
        this.instructionPopup = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This only disables the button. Re-enabling is left to onConnectionRestored, so a button
        // disabled here stays off until the listener reports a restore.
        if (!IDnowCommonUtils.isNetworkAvailable(getContext())) {
            continueButton.setEnabled(false);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, both fields keep their values, and fragmentType stays 0, which equals
        // TYPE_INSTRUCTION.
        if (this.getArguments() != null) {
            this.fragmentType = getArguments().getInt("fragment_type");
            this.sessionState = (SessionState) getArguments().getSerializable("session_state");
        }

        if (this.fragmentType == TYPE_INSTRUCTION) {
            // Both handled states show the same message and animation and differ only in the start
            // button: it is disabled for SHOW_FACETEC_INSTRUCTION and enabled for
            // FACETEC_LIVENESS. Any other state leaves the views as inflated.
            switch (this.sessionState) {
                case SHOW_FACETEC_INSTRUCTION:
                    this.instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.facetec.instruction.message"));
                    this.continueButton.setText(LabelMapper.getDisplayName("idnow.platform.facetec.instruction.startButton"));
                    LottieAnimations.loadAnimation(instructionAnimation, "animation_selfie.json", R.raw.idnow_animation_selfie_wink);
                    this.instructionAnimation.setVisibility(View.VISIBLE);
                    this.continueButton.setEnabled(false);
                    break;
                case FACETEC_LIVENESS:
                    this.instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.facetec.instruction.message"));
                    this.continueButton.setText(LabelMapper.getDisplayName("idnow.platform.facetec.instruction.startButton"));
                    LottieAnimations.loadAnimation(instructionAnimation, "animation_selfie.json", R.raw.idnow_animation_selfie_wink);
                    this.instructionAnimation.setVisibility(View.VISIBLE);
                    this.continueButton.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
        FragmentActivity hostActivity = requireActivity();
        ((IDnowActivity) hostActivity).socketClient = connectionListener = new ConnectionListener() {
            @Override
            public void onConnectionRestored() {
                if (continueButton != null) {
                    continueButton.setEnabled(true);
                }
            }

            @Override
            public void onConnectionLost() {
                // A lost connection disables start and shows a no-connection dialog; a restored
                // connection only re-enables the button and shows nothing.
                if (continueButton != null) {
                    continueButton.setEnabled(false);
                }
                ((IDnowActivity) hostActivity).showMessageDialog(getResources().getString(R.string.idnow_platform_error_noConnection));
            }
        };
        // A one-off event; the timed event started next is tracked separately until onDestroy.
        InsightsLogger.recordEvent("Video_selfie_pre_Instruction screen shown");
        // Paired with endEvent in onDestroy, so the timed event runs until the fragment itself is
        // destroyed, not just its view.
        InsightsLogger.startEvent("TS_Video Selfie instruction screen");
    }
}
