/*
 * Drives a manual selfie and liveness screen whose layout and labels depend on an integer fragment
 * type and a SessionState, both passed in through the arguments Bundle built by show().
 * onCreateView binds the views and sizes the animations from the face oval computed for the
 * current display; onActivityCreated then reads the arguments, applies the state through
 * updateInstructionState and installs a ManualSelfieCallback as the activity's socketClient. Type
 * 0 shows an instruction, 1 a capture button, 2 a preview of the captured face frame, 3 a success
 * checkmark and 4 head-turn guidance with arrows. onClick turns button presses into camera
 * captures, orchestrator messages or new instances of this fragment.
 */
package de.valvidex.core.ui.main;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CaptureManager;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.ImageFrameConverter;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.BooleanStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowGhostButton;
import de.valvidex.core.ui.component.IDnowLottieImageButton;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.views.IDnowSelfieOverlay;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class ManualSelfieFragment extends Fragment implements View.OnClickListener {

    /**
     * Type 0 is the instruction screen; updateInstructionState and onClick also branch on the
     * literal types 1 (capture), 2 (preview), 3 (success) and 4 (head-turn guidance).
     */
    public static final int DEFAULT_FRAGMENT_TYPE = 0x0;
    /**
     * Read from the "fragment_type" argument in onActivityCreated, so it is only meaningful after
     * that callback has run.
     */
    public int fragmentType;

    /**
     * Face oval rectangle in screen pixels, set in onCreateView and read by updateInstructionState
     * to place the instruction animation.
     */
    public RectF overlayRect;

    public ConstraintLayout instructionControllerLayout;
    public ConstraintLayout loadingLayout;
    public FrameLayout stopLayout = null;
    public IDnowLottieImageButton captureButton;
    public IDnowPrimaryButton continueButton;
    public IDnowGhostButton redoButton;
    public ImageView previewImage;
    public TextView instructionTitle;
    public TextView instructionMessage;
    public LottieAnimationView checkmarkAnimation;
    public LottieAnimationView instructionAnimation;

    public FrameLayout faceSuccessLayout;
    public LottieAnimationView eyeFocusDot;
    public LottieAnimationView arrowAnimation;
    public LottieAnimationView faceOvalSuccess;
    public TextView successText;
    public TextView instructionPopup;

    public IDnowActivity activity;

    // Animation view containers
    public ConstraintLayout instructionLayout;
    /**
     * Layout params object taken from instructionAnimation in onCreateView; onCreateView and
     * updateInstructionState both edit this same instance and then reapply it.
     */
    public ConstraintLayout.LayoutParams instructionLayoutParams;
    public IDnowSelfieOverlay borderOverlay;

    /**
     * Read from the "session_state" argument; both switch statements in updateInstructionState
     * need it non-null, because a Java switch on a null enum throws NullPointerException.
     */
    public SessionState sessionState;

    // Finds the fragment by its tag
    public static ManualSelfieFragment find(BaseIDnowActivity parentActivity){
        // Returns null when no fragment carries the tag "ManualSelfieFragment". Any fragment under that tag must be
        // an ManualSelfieFragment, or the cast throws.
        return (ManualSelfieFragment) parentActivity.getSupportFragmentManager().findFragmentByTag("ManualSelfieFragment");
    }

    // Animation views
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView stopSignal;
    public TextView stopText;

    /**
     * The type and state go into the Bundle rather than the constructor, so onActivityCreated can
     * read them back through getArguments().
     */
    public static void show(BaseIDnowActivity parentActivity, int fragmentType, SessionState sessionState) {

        Bundle args = new Bundle();
        args.putInt("fragment_type", fragmentType);
        args.putSerializable("session_state", sessionState);

        FragmentNavigator.addFragment(parentActivity, R.id.activity_idnow_root, ManualSelfieFragment.class, args, true, 0, 0);
    }

    /**
     * Applies the screen for fragmentType. It depends on the views and overlayRect set in
     * onCreateView, which runs before onActivityCreated calls this method. A type outside 0 to 4
     * matches no case and changes nothing.
     */
    public final void updateInstructionState() {
        switch (fragmentType) {
            case DEFAULT_FRAGMENT_TYPE:
                // Only the two instruction states are handled; with any other state, type 0 keeps
                // the layout exactly as inflated.
                switch (sessionState) {

                case SHOW_FACE_COMPARISON_INSTRUCTION:
                    // The float is truncated, so a top of 312.7 px becomes a 312 px margin. This
                    // replaces the margin and width set in onCreateView, since both edit the same
                    // params object.
                    instructionLayoutParams.topMargin = (int) overlayRect.top;
                    instructionLayoutParams.width = (int) (overlayRect.width() + IDnowCommonUtils.dpToPx(getContext(), 20));
                    instructionAnimation.setLayoutParams(instructionLayoutParams);

                    instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.instruction.title"));
                    instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.instruction.message"));
                    continueButton.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.instruction.okButton"));
                    redoButton.setVisibility(View.GONE);
                    captureButton.setVisibility(View.GONE);

                    LottieAnimations.loadAnimation(instructionAnimation, "animation_selfie.json", R.raw.idnow_animation_selfie_wink);
                    instructionAnimation.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    break;

                case SHOW_LIVENESS_INSTRUCTION:
                    // Starts 8 dp above the oval and is 40 dp wider than it, so the head-turn
                    // animation extends past the oval on every side.
                    instructionLayoutParams.topMargin = (int) (overlayRect.top - IDnowCommonUtils.dpToPx(getContext(), 8));
                    instructionLayoutParams.width = (int) (overlayRect.width() + IDnowCommonUtils.dpToPx(getContext(), 40));
                    instructionAnimation.setLayoutParams(instructionLayoutParams);

                    LottieAnimations.loadAnimation(instructionAnimation, "animation_liveness_instruction.json", R.raw.idnow_head_turn);
                    instructionTitle.setVisibility(View.GONE);
                    continueButton.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.instruction.button"));
                    redoButton.setVisibility(View.GONE);
                    captureButton.setVisibility(View.GONE);
                    eyeFocusDot.setVisibility(View.VISIBLE);

                    // Loop the instruction animation
                    instructionAnimation.setRepeatCount(-1);
                    instructionAnimation.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    // ArrowAnimationListener receives every frame update of the looping animation.
                    instructionAnimation.addAnimatorUpdateListener(new ArrowAnimationListener(this));
                    break;
                }
                break;

            case 0x1:
                instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.capture.title"));
                instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.capture.message"));
                // INVISIBLE rather than GONE, so the continue button still takes up its space and
                // the layout does not shift.
                continueButton.setVisibility(View.INVISIBLE);
                redoButton.setVisibility(View.GONE);
                captureButton.setVisibility(View.VISIBLE);
                // The capture click handler disables interaction, so entering the capture state
                // re-enables it.
                captureButton.enableInteraction();
                instructionAnimation.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                LottieAnimations.setAnimationSource(captureButton, "animation_capture.json", R.raw.idnow_camera_capture);
                break;

            case 0x2:
                // FIT_XY stretches the decoded frame to the view bounds without keeping its aspect
                // ratio.
                previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.preview.title"));
                instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.preview.message"));
                continueButton.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.preview.yesButton"));
                redoButton.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.preview.redoButton"));
                continueButton.setVisibility(View.VISIBLE);
                redoButton.setVisibility(View.VISIBLE);
                captureButton.setVisibility(View.GONE);
                instructionAnimation.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);

                // The frame comes from the shared SessionData singleton and must already hold the
                // captured face image; a null frame would throw on frame.width.
                Frame frame = SessionData.getInstance().faceImageData;
                ImageProcessor processor = new ImageProcessor(requireContext());
                EncodedFrame bitmap = processor.toEncodedFrame(frame.width, frame.height, frame.data);
                // The frame is encoded at quality 100 and the bytes are decoded into previewImage
                // by BitmapLoadTask instead of being assigned directly.
                byte[] frameData = ImageProcessor.compress(bitmap, 100);
                new LottieAnimations.BitmapLoadTask(previewImage).execute(frameData);
                break;

            case 0x3:
                // Hides the loading overlay that the continue or capture click may have shown, and
                // the controls, so only the success views are left.
                loadingLayout.setVisibility(View.GONE);
                instructionControllerLayout.setVisibility(View.GONE);

                checkmarkAnimation.setVisibility(View.VISIBLE);
                LottieAnimations.loadAnimation(checkmarkAnimation, "animation_checkmark.json",R.raw.idnow_animation_checkmark);

                successText.setVisibility(View.VISIBLE);
                faceSuccessLayout.setVisibility(View.VISIBLE);

                // Face comparison uses its own label; every other state uses the liveness label,
                // which falls back to "Success!" when it has no value.
                if (sessionState == SessionState.FACE_COMPARISON) {
                    successText.setText(LabelMapper.getDisplayName("idnow.platform.selfie.manual.success.message"));
                } else {
                    successText.setText(LabelMapper.getLabelOrDefault("idnow.platform.liveness.v4.success.message", "Success!"));
                }

                break;

            case 0x4:
                instructionTitle.setVisibility(View.GONE);
                instructionAnimation.setVisibility(View.GONE);
                continueButton.setVisibility(View.INVISIBLE);
                redoButton.setVisibility(View.GONE);

                eyeFocusDot.setVisibility(View.VISIBLE);

                instructionPopup.setVisibility(View.VISIBLE);
                instructionPopup.setText(LabelMapper.getLabelOrDefault("idnow.platform.liveness.v4.popup.eyes.focus.message", "keep both eyes on blue dot"));
                arrowAnimation.setVisibility(View.VISIBLE);

                // clone copies the layout's current constraints, so only the bottom edge of
                // instruction_message changes when the set is applied back.
                ConstraintSet layout = new ConstraintSet();
                layout.clone(instructionLayout);
                layout.connect(R.id.instruction_message, ConstraintSet.BOTTOM, R.id.instruction_layout, ConstraintSet.BOTTOM);
                layout.applyTo(instructionLayout);

                // A state other than the two look directions keeps the hidden title and visible
                // dot but sets no message, popup text or arrow animation.
                switch (sessionState) {

                    case FACE_LOOKLEFT_IMAGE_VERIFICATION:
                        instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.instruction.left.message"));
                        // After 3000 ms the popup shows the direction-specific text through
                        // ShowStatusRunnable, replacing the eyes-focus hint set just above.
                        instructionPopup.postDelayed(new ShowStatusRunnable(this, LabelMapper.getLabelOrDefault("idnow.platform.liveness.v4.popup.face.left.message", "Turn head left and stop")), 3000L);
                        LottieAnimations.loadAnimation(arrowAnimation, "animation_arrow_left.json", R.raw.idnow_left_arrow);
                        break;

                    case FACE_LOOKRIGHT_IMAGE_VERIFICATION:
                        instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.instruction.right.message"));
                        instructionPopup.postDelayed(new ShowStatusRunnable(this, LabelMapper.getLabelOrDefault("idnow.platform.liveness.v4.popup.face.right.message", "Turn head right and stop")), 3000L);
                        LottieAnimations.loadAnimation(arrowAnimation, "animation_arrow_right.json", R.raw.idnow_right_arrow);
                        break;
                }

                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is non-null only when the fragment was created through show() or with
        // arguments set another way.
        fragmentType = getArguments().getInt("fragment_type");
        sessionState = (SessionState) getArguments().getSerializable("session_state");
        activity = (IDnowActivity) getActivity();
        updateInstructionState();

        // Runs after the first updateInstructionState, so the callback is installed once the
        // initial screen is shown.
        activity.socketClient = new ManualSelfieCallback(ManualSelfieFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.idnow_fragment_manual_selfie, container, false);

        instructionControllerLayout = view.findViewById(R.id.instruction_controller_layout);
        instructionTitle = view.findViewById(R.id.instruction_title);
        instructionMessage = view.findViewById(R.id.instruction_message);
        IDnowCommonUtils.applyFont(getContext(), instructionTitle, "bold");
        captureButton = view.findViewById(R.id.manual_capture);
        continueButton = view.findViewById(R.id.button_continue);
        redoButton = view.findViewById(R.id.button_redo);

        previewImage = view.findViewById(R.id.preview_image);
        loadingLayout = view.findViewById(R.id.idnow_loading_layout);
        loadingAnimation = view.findViewById(R.id.image_loading);

        captureButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.capture"));

        // Views for the instruction animations
        eyeFocusDot = view.findViewById(R.id.eye_focus_dot);
        arrowAnimation = view.findViewById(R.id.arrow);
        stopLayout = view.findViewById(R.id.stop_layout);
        stopSignal = view.findViewById(R.id.stop_signal);
        stopText = view.findViewById(R.id.stop_text);
        instructionPopup = view.findViewById(R.id.instruction_popup);
        // getLabelOrDefault falls back to "STOP" when the label has no value.
        stopText.setText(LabelMapper.getLabelOrDefault("idnow.platform.liveness.v4.instruction.stop", "STOP"));

        LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        // Colors the "disabledState" layer of the close animation white.
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));

        instructionLayout = view.findViewById(R.id.instruction_layout);
        instructionAnimation = view.findViewById(R.id.animation_instruction);
        borderOverlay = view.findViewById(R.id.border_overlay);

        checkmarkAnimation = view.findViewById(R.id.idnow_checkmark);
        checkmarkAnimation.setContentDescription(LabelMapper.getDisplayName("idnow.platform.tick.success"));

        successText = view.findViewById(R.id.idnow_success_text);
        IDnowCommonUtils.applyFont(getContext(), successText, "bold");

        faceSuccessLayout = view.findViewById(R.id.face_success_layout);

        // The casts need these views to sit directly in a ConstraintLayout (instruction animation,
        // eye dot) and a FrameLayout (face oval) in the inflated layout.
        instructionLayoutParams = (ConstraintLayout.LayoutParams) instructionAnimation.getLayoutParams();
        faceOvalSuccess = view.findViewById(R.id.face_oval_success);
        FrameLayout.LayoutParams faceOvalParams = (FrameLayout.LayoutParams) faceOvalSuccess.getLayoutParams();
        ConstraintLayout.LayoutParams eyeFocusDotParams = (ConstraintLayout.LayoutParams) eyeFocusDot.getLayoutParams();

        // Calculate overlay rect
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float width = size.x;
        float height = size.y;

        // use the same oval rect size to position animations
        RectF rect = borderOverlay.computeOvalRect(width, height);
        overlayRect = rect;

        int top = (int) rect.top;
        int w = (int) rect.width();

        // When the oval top is 0 or negative, the layout's own margins and widths are kept for all
        // three views.
        if (top > 0) {
            // Example: with a top of 300 px and 8 dp converting to 24 px, the margin is 276 px;
            // the width adds 35 dp to the oval width.
            instructionLayoutParams.topMargin = top - IDnowCommonUtils.dpToPx(getContext(), 8);
            instructionLayoutParams.width = w + IDnowCommonUtils.dpToPx(getContext(), 35);
            instructionAnimation.setLayoutParams(instructionLayoutParams);

            // The focus dot sits 40 dp above the oval top, and the success oval is 22 dp wider and
            // starts 5 dp higher.
            eyeFocusDotParams.topMargin = top - IDnowCommonUtils.dpToPx(getContext(), 40);
            eyeFocusDot.setLayoutParams(eyeFocusDotParams);

            faceOvalParams.width = w + IDnowCommonUtils.dpToPx(getContext(), 22);
            faceOvalParams.topMargin = top - IDnowCommonUtils.dpToPx(getContext(), 5);
            faceOvalSuccess.setLayoutParams(faceOvalParams);
        }

        LottieAnimations.loadAnimationWithFallback(eyeFocusDot, "animation_liveness_dot.json", "eyes_focus_dot.json", R.raw.idnow_liveness_dot);

        // A View holds one click listener, so the setOnClickListener(this) call two lines later
        // replaces this one, and close clicks reach onClick.
        closeButton.setOnClickListener(new CloseButtonListener(this));
        captureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        // Loading starts hidden; onClick shows it when a capture or a confirmation begins.
        loadingLayout.setVisibility(View.GONE);

        IDnowCommonUtils.applyFont(getContext(), instructionMessage, "regular");
        IDnowCommonUtils.applyFont(getContext(), instructionPopup, "regular");

        return view;
    }

    /**
     * The visibility check makes the constraint change and the stop-sign animation load happen
     * only while stop_layout is not yet visible, so repeated calls do nothing.
     */
    public static void showStopSignLeft(ManualSelfieFragment mContext) {
        if (mContext.stopLayout.getVisibility() != View.VISIBLE) {

            ConstraintSet stopLayout = new ConstraintSet();
            stopLayout.clone(mContext.instructionLayout);
            // Stop sign's end is attached 20 dp before the arrow's start; a horizontal bias of 1.0
            // then pushes it against that side.
            stopLayout.connect(R.id.stop_layout, ConstraintSet.END, R.id.arrow, ConstraintSet.START, IDnowCommonUtils.dpToPx(mContext.getContext(), 20));
            stopLayout.setHorizontalBias(R.id.stop_layout, 1.0f);
            stopLayout.applyTo(mContext.instructionLayout);

            mContext.stopLayout.setVisibility(View.VISIBLE);
            LottieAnimations.loadAnimationWithFallback(mContext.stopSignal, "animation_stop_sign.json", "stop_signal.json", R.raw.idnow_stop_sign);
        }
    }

    public static void showStopSignRight(ManualSelfieFragment mContext) {
        if (mContext.stopLayout.getVisibility() != View.VISIBLE) {

            ConstraintSet stopLayout = new ConstraintSet();
            stopLayout.clone(mContext.instructionLayout);
            // Mirror of showStopSignLeft: start is attached 20 dp after the arrow's end, and a
            // bias of 0.0 keeps it next to the arrow.
            stopLayout.connect(R.id.stop_layout, ConstraintSet.START, R.id.arrow, ConstraintSet.END, IDnowCommonUtils.dpToPx(mContext.getContext(), 20));
            stopLayout.setHorizontalBias(R.id.stop_layout, 0.0f);
            stopLayout.applyTo(mContext.instructionLayout);

            mContext.stopLayout.setVisibility(View.VISIBLE);
            LottieAnimations.loadAnimationWithFallback(mContext.stopSignal, "animation_stop_sign.json", "stop_signal.json", R.raw.idnow_stop_sign);
        }
    }

    @Override
    public void onClick(View view) {
        // Callback.onClick_EXIT sits in finally, so it runs even when a branch throws.
        Callback.onClick_ENTER(view);
        try {
        IDnowActivity activity = (IDnowActivity) getActivity();
        if (view.getId() == R.id.button_continue) {

            // On the instruction screen, continue removes this fragment and hands the current
            // state back to the activity; with types 1, 3 and 4 it does nothing.
            if (fragmentType == DEFAULT_FRAGMENT_TYPE) {
                FragmentNavigator.removeFragment(activity, ManualSelfieFragment.class);
                activity.handleStateRequest(sessionState);
            }

            else if (fragmentType == 0x2) {
                // On the preview screen, continue shows loading and sends a true BooleanStateData
                // for the current state through the orchestrator singleton, which accepts the
                // shown image.
                loadingLayout.setVisibility(View.VISIBLE);
                LottieAnimations.loadAnimation(loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
                IDnowOrchestrator.getInstance()
                        .sendMessage(new BooleanStateData(sessionState, true));
            }
        }
        else if (view.getId() == R.id.manual_capture) {
            loadingLayout.setVisibility(View.VISIBLE);
            LottieAnimations.loadAnimation(loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
            // Disabled before capturing so repeated taps cannot start a second capture; the
            // capture case of updateInstructionState enables it again.
            captureButton.disableInteraction();

            CaptureManager cameraController = activity.cameraController;
            // The activity's current state is copied into the controller before the capture so the
            // result is linked to that state.
            cameraController.sessionState = activity.currentState;
            CameraCapture cameraSession = cameraController.cameraCapture;
            // Take a picture only when the camera is ready
            if (cameraSession != null) {
                ImageCapture imageCapture = cameraSession.imageCapture;
                if (imageCapture != null) {
                    ImageFrameConverter captureHandler = cameraSession.analyzer;
                    // Inner-class instance bound to the session's analyzer; takePicture delivers
                    // the image to it on the session's executor.
                    ImageFrameConverter.ImageCapturedCallback imageCallback = captureHandler.new ImageCapturedCallback();
                    imageCapture.takePicture(cameraSession.executor, imageCallback);
                }
            }
        }
        else if (view.getId() == R.id.button_redo) {
            // Redo opens a new instance in capture mode (type 1) with the same session state,
            // instead of resetting this one.
            ManualSelfieFragment.show((BaseIDnowActivity) getActivity(), 0x1, sessionState);
        }
        else if (view.getId() == R.id.idnow_close_button) {
            // Close sends the activity back to its root screen with code 0.
            activity.launchIntoRoot(activity, 0);
        }
        } finally {
            Callback.onClick_EXIT();
        }
    }

}
