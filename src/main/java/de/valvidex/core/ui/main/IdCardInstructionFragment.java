/*
 * Shows the ID card capture screens in an Android fragment and hands each step back to the hosting
 * IDnowActivity. onCreateView binds the views and reads the auto-continue settings; onViewCreated
 * then reads fragment type, session state and document type from the arguments and calls
 * showInstructionForState, which lays out the card cutout and picks texts, animations and
 * visibilities by type and state. For security feature capture, startVideoRecording can record
 * video and feed frames on the activity's camera capture. Continue, close and the end of the
 * auto-continue countdown all lead to the activity, and onDestroyView nulls the view fields that
 * the helpers check.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoRecordEvent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.CaptureManager;
import de.valvidex.core.capture.ImageFrameConverter;
import de.valvidex.core.capture.SurfaceFrameListener;
import de.valvidex.core.capture.video.VideoOutputFactory;
import de.valvidex.core.capture.video.VideoRecordingSession;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.IDnowActivityRefresher;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowLottieFlashLight;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.views.IDnowIDCardBorder;
import de.valvidex.core.ui.views.IDnowLNIDcardOverlay;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.CountdownCallbacks;
import de.valvidex.core.util.CountdownTimerWrapper;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.SyncLock;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class IdCardInstructionFragment extends Fragment implements View.OnClickListener, CountdownCallbacks.CountdownListener {
    /**
     * Zero matches none of the types 3, 10, 11 and 12 handled in showInstructionForState, so a
     * fragment of this type gets the cutout layout but no state-specific screen.
     */
    public static final int DEFAULT_FRAGMENT_TYPE = 0x0;
    /**
     * Read from AppConfig in onViewCreated. A value of 1 selects the ocr2 label keys and the
     * animations whose names end in _2; any other value selects the ocr keys.
     */
    public int ocrVersion;
    /**
     * Set by updateCardBorder from the cutout rectangle and pushed to the activity's
     * documentBorderHandler there and again in continueFlow. It stays null until a cutout with a
     * positive top has been computed, and in that case continueFlow passes null.
     */
    public Corners documentCorners;
    public DocumentType documentType;
    public TextView instructionPopup;
    /**
     * Created in the type 11 security feature branch just before the first popup is shown; the
     * delayed popup runnable reads it 3 s later.
     */
    public AlphaAnimation fadeOutAnimation;
    public ProgressBar progressBar;
    /**
     * Text of every popup after the first one; it is set in the same branch right after the first
     * popup is scheduled.
     */
    public String popupMessage;
    /**
     * Mirrors AppConfig debug mode. It selects the manual label keys, stops continueFlow from
     * refreshing the camera for the OCR instructions, and in type 12 makes the screen call
     * handleStateRequest on its own after 3 s.
     */
    public boolean manualMode;
    public ConstraintLayout rootLayout;
    public Guideline loadingGuideline;
    public Guideline titleMessageGuideline;
    /**
     * Non-null while an auto-continue countdown is pending. onPause cancels it, onResume replaces
     * it with a new countdown for the time left, and the continue button or onFinish sets it back
     * to null.
     */
    public CountdownTimerWrapper autoContinueTimer;
    /**
     * Read in onCreateView; a missing AppConfig value counts as false.
     */
    public boolean autoContinueEnabled;
    /**
     * Read in onCreateView; it is 2000 when AppConfig has no value.
     */
    public int autoContinueDelay;
    public IDnowLNIDcardOverlay cardOverlay;
    public IDnowPrimaryButton continueButton;
    public FrameLayout animationFrame;
    public TextView instructionTitle;
    public TextView instructionMessage;
    /**
     * Read from the fragment_type argument. In showInstructionForState it picks what is shown: 3
     * the analyzing text, 10 the animated instructions with a button, 11 the texts for a running
     * step, and 12 the checkmark. A value of 3 also stops the popup loop.
     */
    public int fragmentType;
    public LottieAnimationView instructionAnimation;
    public SessionState sessionState;
    public LottieAnimationView loadingAnimation;
    public LinearLayout titleInstructionLayout;
    public LottieAnimationView checkmarkAnimation;
    public IDnowIDCardBorder idCardBorder;
    public IDnowLottieFlashLight flashLight;
    public TextView verifyingText;
    /**
     * Last cutout computed by updateCardBorder, or null when there is no overlay.
     */
    public RectF cutoutRect;
    public final SyncLock syncLock = new SyncLock();
    /**
     * Time left on the auto-continue countdown as of its last tick, cast to int; -1 means there is
     * no countdown.
     */
    public int remainingMillis = -1;
    public final AtomicBoolean recordingStarted = new AtomicBoolean(false);

    /**
     * Looks the fragment up using its class simple name as the tag, so it must have been added
     * under that tag. Returns null when no fragment with that tag is present.
     */
    public static IdCardInstructionFragment find(BaseIDnowActivity baseIDnowActivity) {
        return (IdCardInstructionFragment) baseIDnowActivity.getSupportFragmentManager().findFragmentByTag(IdCardInstructionFragment.class.getSimpleName());
    }

    @Override
    public final void unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    /**
     * 0 is VISIBLE and 4 is INVISIBLE, so a hidden flashlight keeps its place in the layout. Once
     * onDestroyView has run, the call does nothing.
     */
    public final void setFlashLightVisible(boolean visible) {
        IDnowLottieFlashLight iDnowLottieFlashLight = this.flashLight;
        if (iDnowLottieFlashLight != null) {
            if (visible) {
                iDnowLottieFlashLight.setVisibility(0);
            } else {
                iDnowLottieFlashLight.setVisibility(4);
            }
        }
    }

    /**
     * Shows the card border as VISIBLE (0) or hides it as INVISIBLE (4). When showing,
     * setVisibility is called only if the border is not already visible.
     */
    public final void setIdCardBorderVisible(boolean visible) {
        IDnowIDCardBorder iDnowIDCardBorder = this.idCardBorder;
        if (iDnowIDCardBorder != null) {
            if (visible) {
                if (iDnowIDCardBorder.getVisibility() != 0) {
                    this.idCardBorder.setVisibility(0);
                }
            } else {
                iDnowIDCardBorder.setVisibility(4);
            }
        }
    }

    /**
     * The loading animation is loaded only when it turns from hidden to visible, so repeated calls
     * with true do not restart it. Hiding uses GONE (8), which frees its layout space, unlike the
     * INVISIBLE used for the flashlight and the border.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            LottieAnimationView lottieAnimationView = this.loadingAnimation;
            if (lottieAnimationView != null && lottieAnimationView.getVisibility() != 0) {
                this.loadingAnimation.setVisibility(0);
                LottieAnimations.loadAnimation(this.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
            }
        } else {
            LottieAnimationView loadingAnimation = this.loadingAnimation;
            if (loadingAnimation != null) {
                loadingAnimation.setVisibility(8);
            }
        }
    }

    /**
     * Binds every view field the other methods use, so nothing may touch those views before this
     * returns. It also wires the close and continue clicks to onClick and the flashlight click to
     * a FlashLightCallback.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.idnow_fragment_ln, viewGroup, false);
        this.titleInstructionLayout = (LinearLayout) inflate.findViewById(R.id.title_instruction_layout);
        this.animationFrame = (FrameLayout) inflate.findViewById(R.id.animation_frame);
        this.instructionTitle = (TextView) inflate.findViewById(R.id.instruction_title);
        this.instructionMessage = (TextView) inflate.findViewById(R.id.instruction_message);
        this.continueButton = (IDnowPrimaryButton) inflate.findViewById(R.id.button_continue);
        this.loadingAnimation = (LottieAnimationView) inflate.findViewById(R.id.image_loading);
        this.flashLight = (IDnowLottieFlashLight) inflate.findViewById(R.id.flashlight);
        this.verifyingText = (TextView) inflate.findViewById(R.id.verifying_text);
        this.instructionPopup = (TextView) inflate.findViewById(R.id.instruction_popup);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressbar);
        TextView textView = (TextView) inflate.findViewById(R.id.hold_still_message);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.hold_still_popup);
        textView.setText(LabelMapper.getLabelOrDefault("idnow.platform.hint.hold.phone.still", "Hold the phone still"));
        this.loadingGuideline = (Guideline) inflate.findViewById(R.id.guide_loading);
        this.titleMessageGuideline = (Guideline) inflate.findViewById(R.id.guide_title_message);
        this.rootLayout = (ConstraintLayout) inflate.findViewById(R.id.ln_layout_root);
        LottieAnimations.setAnimationSource(this.flashLight, "animation_flashlight.json", R.raw.idnow_animation_flashlight);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(lottieAnimationView, "animation_close.json", R.raw.idnow_animation_close_button);
        // Tints the close animation's disabledState layer with the theme's white.
        LottieAnimations.applyColorFilter(lottieAnimationView, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        lottieAnimationView.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        this.instructionAnimation = (LottieAnimationView) inflate.findViewById(R.id.animation_instruction);
        this.cardOverlay = (IDnowLNIDcardOverlay) inflate.findViewById(R.id.border_overlay);
        this.checkmarkAnimation = (LottieAnimationView) inflate.findViewById(R.id.idnow_checkmark);
        this.checkmarkAnimation.setContentDescription(LabelMapper.getDisplayName("idnow.platform.tick.success"));
        this.idCardBorder = (IDnowIDCardBorder) inflate.findViewById(R.id.idcard_border);
        lottieAnimationView.setOnClickListener(this);
        this.continueButton.setOnClickListener(this);
        this.flashLight.setFlashLightOnClick(new FlashLightCallback(this));
        IDnowCommonUtils.applyFont(getContext(), this.instructionTitle, "medium");
        IDnowCommonUtils.applyFont(getContext(), this.instructionMessage, "regular");
        IDnowCommonUtils.applyFont(getContext(), this.verifyingText, "regular");
        IDnowCommonUtils.applyFont(getContext(), this.instructionPopup, "regular");
        // A null AppConfig flag counts as off and a null delay becomes 2000. For example, when no
        // delay is configured, autoContinueDelay is 2000.
        Boolean autoContinue = AppConfig.getInstance().autoContinueEnabled;
        this.autoContinueEnabled = autoContinue != null && autoContinue.booleanValue();
        Integer delay = AppConfig.getInstance().autoContinueDelay;
        this.autoContinueDelay = delay == null ? 2000 : delay.intValue();
        return inflate;
    }

    /**
     * Requires arguments holding fragment_type, session_state and document_type; if getArguments()
     * returned null, the first read would throw.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.fragmentType = getArguments().getInt("fragment_type");
        this.sessionState = (SessionState) getArguments().getSerializable("session_state");
        SessionState currentState = (SessionState) getArguments().getSerializable("current_state");
        this.ocrVersion = AppConfig.getInstance().ocrVersion;
        this.documentType = (DocumentType) getArguments().getSerializable("document_type");
        this.manualMode = AppConfig.getInstance().isDebugMode();
        // Runs after the arguments and config are stored, because showInstructionForState branches
        // on sessionState, fragmentType, documentType, ocrVersion and manualMode.
        showInstructionForState(this.sessionState, this.fragmentType);
        IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
        // This replaces any listener set earlier, so only the most recently created IdCardInstructionFragment
        // reacts to connection changes.
        iDnowActivity.socketClient = new ConnectionListener() {
            @Override
            public final void onConnectionLost() {
                IdCardInstructionFragment fragment = IdCardInstructionFragment.this;
                // Only a visible fragment with a live view disables the continue button and the
                // flashlight's clicks.
                if (fragment.getView() != null && fragment.continueButton != null && fragment.isVisible()) {
                    fragment.continueButton.setEnabled(false);
                    fragment.flashLight.setClickable(false);
                }
            }

            @Override
            public final void onConnectionRestored() {
                if (IdCardInstructionFragment.this.continueButton != null) {
                    // Re-enabling waits 1 s and then checks both views again, since onDestroyView
                    // may have cleared them during the wait.
                    IdCardInstructionFragment.this.continueButton.postDelayed(() -> {
                        IdCardInstructionFragment fragment = IdCardInstructionFragment.this;
                        if (fragment.continueButton != null && fragment.flashLight != null) {
                            fragment.continueButton.setEnabled(true);
                            fragment.flashLight.setClickable(true);
                        }
                    }, 1000L);
                }
            }
        };
        // Opens a timed insights event under the screen name; onDestroyView ends the event using
        // the same name.
        InsightsLogger.startEvent(InsightsLogger.getScreenName(this.sessionState, this.fragmentType));
    }

    /**
     * Does nothing until onCreateView has produced a view. Otherwise it first sizes the layout for
     * the document and recomputes the card cutout, then picks the screen by type and state. For
     * example, type 11 with FRONT_OCR shows the front texts plus the loading animation, while a
     * type and state pair that is not listed gets only the layout step.
     */
    public final void showInstructionForState(SessionState state, int type) {
        if (getView() == null) {
            return;
        }
        updateGuidelinesForDocument(this.documentType);
        updateCardBorder();
        ThemeColors.ThemeColor successColor = ThemeColors.ThemeColor.SUCCESS_COLOR;
        // Type 3 is handled in the else branch below, which shows the analyzing text over a
        // success-colored border.
        if (type != 3) {
            switch (type) {
                case 10:
                    switch (state) {
                        case SHOW_FRONT_OCR_INSTRUCTION:
                            setFlashLightVisible(false);
                            InsightsLogger.recordEvent("Front_Ocr_Instruction screen shown");
                            // Manual mode takes precedence over ocrVersion: when both are set, the
                            // manual label keys and the plain front animation are used.
                            if (this.manualMode) {
                                showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.message"), R.raw.idnow_front_id, LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.startButton"), "animation_id_front.json");
                                break;
                            }
                            if (1 == this.ocrVersion) {
                                showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.frontside.title"), LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.frontside.message"), R.raw.idnow_front_id, LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.frontside.okButton"), "animation_id_front_2.json");
                                break;
                            }
                            showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.frontside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.frontside.message"), R.raw.idnow_front_id, LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.frontside.okButton"), "animation_id_front.json");
                            break;
                        case SHOW_BACK_OCR_INSTRUCTION:
                            setFlashLightVisible(false);
                            InsightsLogger.recordEvent("Back_Ocr_Instruction screen shown");
                            if (this.manualMode) {
                                showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.message"), R.raw.idnow_back_id, LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.startButton"), "animation_id_back.json");
                                break;
                            }
                            if (1 == this.ocrVersion) {
                                showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.backside.title"), LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.backside.message"), R.raw.idnow_back_id, LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.backside.okButton"), "animation_id_back_2.json");
                                break;
                            }
                            // Only this default back-side case swaps in the paper document
                            // animation.
                            showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.backside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.backside.message"), IDnowCommonUtils.isPaperDocument(this.documentType) ? R.raw.idnow_paper_id_back : R.raw.idnow_back_id, LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.backside.okButton"), "animation_id_back.json");
                            break;
                        case SHOW_FRONT_SECURITY_INSTRUCTION:
                            setFlashLightVisible(true);
                            InsightsLogger.recordEvent("SF_Instruction screen shown");
                            // Padding is cleared for the security feature animation, and a repeat
                            // count of -1 makes Lottie loop it without end.
                            this.animationFrame.setPadding(0, 0, 0, 0);
                            showAnimatedInstruction(LabelMapper.getDisplayName("idnow.platform.securityfeature.v4.instruction.title"), LabelMapper.getDisplayName("idnow.platform.securityfeature.v4.instruction.message"), R.raw.idnow_security_redcircle, LabelMapper.getDisplayName("idnow.platform.securityfeature.v4.instruction.startButton"), "animation_security_features.json");
                            this.instructionAnimation.setRepeatCount(-1);
                            break;
                        default:
                            break;
                    }
                    break;
                case 11:
                    switch (state) {
                        // Segmentation states show the side's texts without loading; the OCR
                        // states below show the same texts together with the loading animation.
                        case FRONT_SEGMENTATION:
                            showFrontInstruction();
                            setLoadingVisible(false);
                            break;
                        case BACK_SEGMENTATION:
                            showBackInstruction();
                            setLoadingVisible(false);
                            break;
                        case FRONT_OCR:
                            showFrontInstruction();
                            setLoadingVisible(true);
                            break;
                        case BACK_OCR:
                            showBackInstruction();
                            setLoadingVisible(true);
                            break;
                        case FRONT_SECURITY_FEATURE:
                        case BACK_SECURITY_FEATURE:
                            setFlashLightVisible(true);
                            // With sfProgressEnabled true, recording starts and the progress bar
                            // takes the place of the loading animation. A null or false value
                            // shows the loading animation and starts no recording.
                            Boolean bool = AppConfig.getInstance().sfProgressEnabled;
                            if (bool != null && bool.booleanValue()) {
                                startVideoRecording();
                                setLoadingVisible(false);
                            } else {
                                setLoadingVisible(true);
                            }
                            // Must exist before showInstructionPopup is called, because its
                            // delayed runnable plays this animation on the popup 3 s later.
                            this.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                            this.fadeOutAnimation.setDuration(2000L);
                            // The first popup shows the step 1 header; later rounds of the popup
                            // loop show popupMessage instead.
                            showInstructionPopup(LabelMapper.getDisplayName("idnow.platform.securityfeature.v5.header.step1"));
                            this.popupMessage = LabelMapper.getLabelOrDefault("idnow.platform.securityfeature.v5.popup.message", "Center card in frame");
                            setInstructionText(LabelMapper.getDisplayName("idnow.platform.securityfeature.v4.instruction.title"), LabelMapper.getDisplayName("idnow.platform.securityfeature.v4.instruction.message"));
                            Boolean flashlightFlag = AppConfig.getInstance().flashlightEnabled;
                            // A null flag counts as off, so the flashlight view starts in its off
                            // state unless flashlightEnabled is true.
                            boolean flashlightOff = flashlightFlag == null || !flashlightFlag.booleanValue();
                            IDnowLottieFlashLight iDnowLottieFlashLight = this.flashLight;
                            if (iDnowLottieFlashLight != null) {
                                if (flashlightOff) {
                                    iDnowLottieFlashLight.applyOffState();
                                } else {
                                    iDnowLottieFlashLight.applyOnState();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 12:
                    // The success screen always makes the title block visible. It then hides the
                    // instruction parts for the OCR and security feature states and turns the
                    // border to the success color.
                    if (this.titleInstructionLayout.getVisibility() != 0) {
                        this.titleInstructionLayout.setVisibility(0);
                    }
                    switch (state) {
                        case FRONT_OCR:
                        case BACK_OCR:
                            setFlashLightVisible(false);
                            showLoadingState();
                            break;
                        case FRONT_SECURITY_FEATURE:
                        case BACK_SECURITY_FEATURE:
                            setFlashLightVisible(true);
                            this.progressBar.setVisibility(8);
                            this.instructionPopup.setVisibility(8);
                            this.verifyingText.setVisibility(8);
                            showLoadingState();
                            break;
                        default:
                            break;
                    }
                    this.idCardBorder.setColor(ThemeColors.getColor(successColor));
                    this.instructionTitle.setGravity(17);
                    LottieAnimations.loadAnimation(this.checkmarkAnimation, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
                    if (this.manualMode) {
                        // In manual mode, the title is the front side one when sessionState is set
                        // and the state is SHOW_BACK_OCR_INSTRUCTION, and the back side one
                        // otherwise; the message is emptied in both cases.
                        if (this.sessionState != null && state == SessionState.SHOW_BACK_OCR_INSTRUCTION) {
                            this.instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.title"));
                        } else {
                            this.instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.title"));
                        }
                        this.instructionMessage.setText("");
                        showLoadingState();
                        // Manual mode does not wait for the user: 3 s after this is posted, the
                        // activity is asked to handle this state.
                        this.checkmarkAnimation.postDelayed(() -> ((IDnowActivity) requireActivity()).handleStateRequest(state), 3000L);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Type 3 is the analyzing screen. It shows the flashlight, hides the popup and shows
            // the verifying text in its place.
            setFlashLightVisible(true);
            InsightsLogger.recordEvent("SF_Verifying results screen shown");
            InsightsLogger.startEvent("TS_Security feature verifying results screen");
            this.idCardBorder.setColor(ThemeColors.getColor(successColor));
            this.instructionPopup.setVisibility(8);
            this.verifyingText.setText(LabelMapper.getLabelOrDefault("idnow.platform.securityfeature.v5.header.analyzing", "Analyzing document"));
            this.verifyingText.setVisibility(0);
        }
    }

    /**
     * Expects the progress drawable to be a RotateDrawable and tints it with the primary color.
     * The bar's maximum is twice the security timeout in ms: a timeout of 0 becomes 15 s, so the
     * max is 15 × 1000 × 2 = 30000. A VerificationProgressRunnable then runs on its own thread.
     */
    public final void startVideoRecording() {
        Drawable drawable = ((RotateDrawable) this.progressBar.getProgressDrawable()).getDrawable();
        int primaryColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
        // BlendModeColorFilter needs API 29; older devices get the PorterDuff form of the same
        // SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(primaryColor, BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
        }
        int timeoutSeconds = SessionData.getInstance().securityTimeoutSeconds;
        if (timeoutSeconds == 0) {
            timeoutSeconds = 15;
        }
        this.progressBar.setMax((timeoutSeconds * 1000) * 2);
        this.progressBar.setProgress(0);
        new Thread(new VerificationProgressRunnable(this)).start();
        this.progressBar.setVisibility(0);
        IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
        // Without a recording configuration that has SF enabled, the method stops here, so neither
        // the video nor the frame countdown below starts.
        if (SessionData.getInstance().recording == null || !SessionData.getInstance().recording.getSfEnabled()) {
            return;
        }
        CameraCapture cameraCapture = iDnowActivity.cameraController.cameraCapture;
        if (cameraCapture != null && cameraCapture.videoCapture != null) {
            // A new session is made on each call and kept on the camera capture. The recording
            // handle is stored on both the capture and the session.
            cameraCapture.videoSettingsHolder = new VideoRecordingSession(new VideoOutputFactory(IDnowOrchestrator.getAppContext()), null);
            VideoRecordingSession videoSession = cameraCapture.videoSettingsHolder;
            File file = new File(videoSession.outputFile.getAbsolutePath());
            FileOutputOptions build = new FileOutputOptions.Builder(file).build();
            Recorder recorder = cameraCapture.videoCapture.getOutput();
            Context appContext = IDnowOrchestrator.getAppContext();
            PendingRecording pendingRecording = recorder.prepareRecording(appContext, build);
            // Recording events are delivered on the camera capture's executor.
            cameraCapture.recording = videoSession.recording = pendingRecording.start(cameraCapture.executor, recordEvent -> {
                // Only the end of the recording counts: a complete file is kept while the ident
                // activity is there, a failed one is dropped.
                if (recordEvent instanceof VideoRecordEvent.Finalize) {
                    if (((VideoRecordEvent.Finalize) recordEvent).getError() == VideoRecordEvent.Finalize.ERROR_NONE) {
                        videoSession.finished = true;
                        if (IDnowOrchestrator.getInstance().mainActivity == null) {
                            videoSession.outputFile.delete();
                        }
                    } else {
                        videoSession.discard();
                    }
                }
            });
        }
        // Frame feeding runs whenever the recording configuration allows it, even when there is no
        // video capture and no video was started.
        CameraCapture frameCapture = iDnowActivity.cameraController.cameraCapture;
        // The frame handler is created once per camera capture, as an inner object of its analyzer
        // bound to the activity, and is reused on later calls.
        if (frameCapture.listener == null) {
            ImageFrameConverter frameConverter = frameCapture.analyzer;
            frameCapture.listener = frameConverter.new BitmapFrameHandler(iDnowActivity);
        }
        ImageFrameConverter.BitmapFrameHandler bitmapFrameHandler = frameCapture.listener;
        // A countdown left from an earlier call is cancelled, so only one timer feeds the handler.
        CountdownTimerWrapper previousTimer = bitmapFrameHandler.worker;
        if (previousTimer != null) {
            CountDownTimer previousCountDown = previousTimer.timer;
            if (previousCountDown != null) {
                previousCountDown.cancel();
            }
        }
        // Ticks every 20 ms for 30 s to feed frames to the listener
        SurfaceFrameListener surfaceFrameListener = new SurfaceFrameListener(bitmapFrameHandler);
        // 30000 / 20 gives about 1500 ticks before the countdown ends.
        CountdownTimerWrapper frameTimer = new CountdownTimerWrapper(30000, 20, surfaceFrameListener);
        CountDownTimer frameCountDown = frameTimer.timer;
        if (frameCountDown != null) {
            frameCountDown.start();
        }
        // Stored so the next call can cancel it.
        bitmapFrameHandler.worker = frameTimer;
    }

    /**
     * Keeps the time left so onResume can restart the countdown from there; for example, a tick at
     * 1500 leaves remainingMillis at 1500.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        this.remainingMillis = (int) millisUntilFinished;
    }

    /**
     * Clears the countdown state first, so a later onResume does not restart it. Only a type 10
     * fragment with a visible view then continues the flow; any other type just stops.
     */
    @Override
    public final void onFinish() {
        this.autoContinueTimer = null;
        this.remainingMillis = -1;
        if (this.fragmentType == 10 && getView() != null && isVisible()) {
            continueFlow();
        }
    }

    /**
     * Ends the insights event opened in onViewCreated and drops the view references. The null
     * checks in the helpers and the delayed runnables rely on these fields being null after this
     * point. instructionAnimation and rootLayout are used before they are cleared, so the order
     * here matters.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.instructionAnimation.clearAnimation();
        InsightsLogger.endEvent(InsightsLogger.getScreenName(this.sessionState, this.fragmentType));
        this.idCardBorder = null;
        this.rootLayout.setOnTouchListener(null);
        this.rootLayout.removeCallbacks(null);
        this.rootLayout = null;
        this.titleInstructionLayout = null;
        this.flashLight = null;
        this.cardOverlay = null;
        this.instructionPopup = null;
        this.verifyingText = null;
        this.instructionAnimation = null;
        this.checkmarkAnimation = null;
        this.loadingAnimation = null;
        this.continueButton = null;
        this.instructionMessage = null;
        this.instructionTitle = null;
        this.progressBar = null;
    }

    /**
     * Cancels the running countdown but keeps autoContinueTimer and remainingMillis, which tell
     * onResume to start a new one.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CountdownTimerWrapper countdownTimerWrapper = this.autoContinueTimer;
        if (countdownTimerWrapper != null) {
            CountDownTimer countDownTimer = countdownTimerWrapper.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Restarts the auto-continue countdown with a 500 ms tick, starting from the time left at the
     * last tick. For example, if the fragment was paused with 1200 left, it resumes as a new 1200
     * countdown with this fragment as listener. With remainingMillis at -1 or 0, nothing restarts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.autoContinueTimer != null && this.remainingMillis > 0) {
            CountdownTimerWrapper countdownTimerWrapper = new CountdownTimerWrapper(this.remainingMillis, 500, this);
            CountDownTimer countDownTimer = countdownTimerWrapper.timer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            this.autoContinueTimer = countdownTimerWrapper;
        }
    }

    /**
     * Runs a popup loop on the popup view's queue: show the text, fade out and hide after 3 s,
     * then show popupMessage again after 3 more s. The first text therefore appears at 0 s and
     * popupMessage at 6, 12, 18 s and so on, until instructionPopup is null or fragmentType is 3.
     */
    public final void showInstructionPopup(final String message) {
        TextView textView = this.instructionPopup;
        if (textView == null || this.fragmentType == 3) {
            return;
        }
        textView.setText(message);
        this.instructionPopup.setVisibility(0);
        this.instructionPopup.postDelayed(new Runnable() {
            @Override
            public final void run() {
                IdCardInstructionFragment fragment = IdCardInstructionFragment.this;
                if (fragment.instructionPopup != null) {
                    if (fragment.fragmentType != 3) {
                        fragment.instructionPopup.startAnimation(fragment.fadeOutAnimation);
                    }
                    IdCardInstructionFragment.this.instructionPopup.setVisibility(8);
                    final IdCardInstructionFragment fragment2 = IdCardInstructionFragment.this;
                    // The nested runnable does not check the view itself; the recursive call's own
                    // null check ends the loop once the view is gone.
                    fragment2.instructionPopup.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            IdCardInstructionFragment fragment3 = IdCardInstructionFragment.this;
                            if (fragment3.fragmentType != 3) {
                                fragment3.showInstructionPopup(fragment3.popupMessage);
                            }
                        }
                    }, 3000L);
                }
            }
        }, 3000L);
    }

    /**
     * Routes the two buttons by view id; any other id does nothing between the enter and exit
     * calls.
     */
    @Override
    public final void onClick(View view) {
        // Callback.onClick_EXIT runs on both the normal and the throwing path, so it always pairs with this
        // call.
        Callback.onClick_ENTER(view);
        try {
            if (view.getId() == R.id.button_continue) {
                // A pending auto-continue is cancelled and cleared first, so onFinish cannot call
                // continueFlow a second time.
                CountdownTimerWrapper countdownTimerWrapper = this.autoContinueTimer;
                if (countdownTimerWrapper != null) {
                    CountDownTimer countDownTimer = countdownTimerWrapper.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    this.autoContinueTimer = null;
                    this.remainingMillis = -1;
                }
                continueFlow();
            } else if (view.getId() == R.id.idnow_close_button) {
                // Close sends the activity to its root with 0, then records the cancel event named
                // for the current session state.
                IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
                iDnowActivity.launchIntoRoot(iDnowActivity, 0);
                InsightsLogger.recordEvent(InsightsLogger.getCancelButtonName(this.sessionState));
            }
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }

    /**
     * Hands the current cutout corners to the activity, logs the button event for the state, and
     * asks the activity to handle sessionState. For the security instruction, and for the OCR
     * instructions outside manual mode, it first refreshes the capture timestamp and schedules an
     * activity refresh.
     */
    public final void continueFlow() {
        IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
        Corners corners = this.documentCorners;
        iDnowActivity.documentBorderHandler.corners = corners;
        SessionState sessionState = this.sessionState;
        // States other than the three instruction states, and a null state, leave this name empty
        // when it is recorded.
        String eventName = "";
        if (sessionState != null) {
            switch (sessionState) {
                case SHOW_FRONT_OCR_INSTRUCTION:
                    eventName = "Front_ocr_Ready Button";
                    break;
                case SHOW_BACK_OCR_INSTRUCTION:
                    eventName = "Back_ocr_Ready Button";
                    break;
                case SHOW_FRONT_SECURITY_INSTRUCTION:
                    eventName = "SF_Ready Button";
                    break;
                default:
                    break;
            }
        }
        InsightsLogger.recordEvent(eventName);
        SessionState sessionState2 = this.sessionState;
        // && binds tighter than ||, so SHOW_FRONT_SECURITY_INSTRUCTION qualifies in any mode,
        // while the two OCR instruction states qualify only when manualMode is false.
        if (sessionState2 != null && sessionState2 == SessionState.SHOW_FRONT_SECURITY_INSTRUCTION || !this.manualMode && sessionState2 != null && (sessionState2 == SessionState.SHOW_FRONT_OCR_INSTRUCTION || sessionState2 == SessionState.SHOW_BACK_OCR_INSTRUCTION)) {
            CaptureManager cameraController = iDnowActivity.cameraController;
            if (cameraController != null) {
                cameraController.cameraCapture.updateCaptureTimestamp();
                // The refresher runs 250 ms later on the main thread, after handleStateRequest
                // below has already been called.
                new Handler(Looper.getMainLooper()).postDelayed(new IDnowActivityRefresher(iDnowActivity), 250L);
            }
        }
        iDnowActivity.handleStateRequest(this.sessionState);
    }

    /**
     * Changes the layout only for paper documents: the guidelines go to 20 % and 75 %, the overlay
     * to 92 % width, and the height ratio depends on the screen. Other document types keep the
     * layout as inflated.
     */
    public final void updateGuidelinesForDocument(DocumentType documentType) {
        if (IDnowCommonUtils.isPaperDocument(documentType)) {
            this.titleMessageGuideline.setGuidelinePercent(0.2f);
            this.loadingGuideline.setGuidelinePercent(0.75f);
            IDnowLNIDcardOverlay iDnowLNIDcardOverlay = this.cardOverlay;
            float heightRatio = 1.1f;
            // Aspect ratios up to 1.8 get a height ratio of 1.0 and taller screens get 1.1. For
            // example, 16:9 (about 1.78) gives 1.0 and 2.0 gives 1.1.
            if (IDnowCommonUtils.getScreenAspectRatio(getActivity()) <= 1.8d) {
                heightRatio = 1.0f;
            }
            iDnowLNIDcardOverlay.widthRatio = 0.92f;
            iDnowLNIDcardOverlay.heightRatio = heightRatio;
            iDnowLNIDcardOverlay.invalidate();
        }
    }

    /**
     * Fills the title, message and button text, then loads the given Lottie file from the raw
     * resource, plays it and registers an AnimationStartListener on it.
     */
    public final void showAnimatedInstruction(String title, String message, int animationRes, String buttonText, String animationFile) {
        this.instructionTitle.setText(title);
        this.instructionMessage.setText(message);
        this.continueButton.setText(buttonText);
        LottieAnimations.loadAnimation(this.instructionAnimation, animationFile, animationRes);
        this.instructionAnimation.setVisibility(0);
        this.instructionAnimation.playAnimation();
        AnimationStartListener animationStartListener = new AnimationStartListener(this);
        LottieAnimationView lottieAnimationView = this.instructionAnimation;
        lottieAnimationView.addAnimatorListener(animationStartListener);
    }

    public final void showFrontInstruction() {
        // ocrVersion 1 picks the ocr2 keys; the back-side method below follows the same rule.
        if (1 == this.ocrVersion) {
            setInstructionText(LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.frontside.title"), LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.frontside.message"));
        } else {
            setInstructionText(LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.frontside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.frontside.message"));
        }
    }

    public final void showBackInstruction() {
        if (1 == this.ocrVersion) {
            setInstructionText(LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.backside.title"), LabelMapper.getDisplayName("idnow.platform.ocr2.v4.instruction.backside.message"));
        } else {
            setInstructionText(LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.backside.title"), LabelMapper.getDisplayName("idnow.platform.ocr.v4.instruction.backside.message"));
        }
    }

    /**
     * Returns without any change once instructionTitle is null, as it is after onDestroyView.
     */
    public final void setInstructionText(String title, String message) {
        TextView textView = this.instructionTitle;
        if (textView != null) {
            textView.setText(title);
            // message must not be null. An empty message hides the message view.
            if (message.isEmpty()) {
                this.instructionMessage.setVisibility(8);
            } else {
                this.instructionMessage.setVisibility(0);
                this.instructionMessage.setText(message);
            }
            // The instruction animation is always hidden here. The continue button is GONE for
            // FRONT_SECURITY_FEATURE and INVISIBLE, keeping its space, for any other state,
            // BACK_SECURITY_FEATURE included.
            this.instructionAnimation.setVisibility(8);
            SessionState sessionState = this.sessionState;
            if (sessionState != null && sessionState == SessionState.FRONT_SECURITY_FEATURE) {
                this.continueButton.setVisibility(8);
            } else {
                this.continueButton.setVisibility(4);
            }
        }
    }

    /**
     * Shows the checkmark and hides the rest: the message and the button become INVISIBLE and keep
     * their space, while the animation becomes GONE.
     */
    public final void showLoadingState() {
        this.checkmarkAnimation.setVisibility(0);
        this.instructionMessage.setVisibility(4);
        this.instructionAnimation.setVisibility(8);
        this.continueButton.setVisibility(4);
    }

    /**
     * Computes the card cutout for the full display size and stores it in cutoutRect. When its top
     * is positive, the rectangle is cut to whole pixels and its four corners go to
     * documentCorners, the activity's border handler and the border view.
     */
    public final void updateCardBorder() {
        RectF rectF;
        if (this.cardOverlay != null) {
            Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            rectF = this.cardOverlay.computeCutoutRect(point.x, point.y);
        } else {
            rectF = null;
        }
        this.cutoutRect = rectF;
        if (rectF != null) {
            // Casting truncates, and right is computed from left plus the truncated width. For
            // example, left 40.7, width 1000.9 and right edge 1041.6 give left 40, width 1000 and
            // right 1040, not 1041.
            int top = (int) rectF.top;
            int left = (int) rectF.left;
            int width = (int) rectF.width();
            int height = (int) this.cutoutRect.height();
            // With a top of 0 or less, documentCorners and the border keep their previous values,
            // although cutoutRect has already been updated.
            if (top > 0) {
                int right = left + width;
                int bottom = top + height;
                // Corners in order: top-left, top-right, bottom-left, bottom-right
                this.documentCorners = new Corners(Double.valueOf(left), Double.valueOf(top), Double.valueOf(right), Double.valueOf(top), Double.valueOf(left), Double.valueOf(bottom), Double.valueOf(right), Double.valueOf(bottom));
                IDnowActivity iDnowActivity = (IDnowActivity) getActivity();
                if (iDnowActivity != null) {
                    Corners corners = this.documentCorners;
                    iDnowActivity.documentBorderHandler.corners = corners;
                }
                IDnowIDCardBorder iDnowIDCardBorder = this.idCardBorder;
                ThemeColors.ThemeColor themeColor = ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL;
                // All four border sides get the same IDCARD_BORDER_NORMAL color.
                iDnowIDCardBorder.updateCorners(left, top, right, top, left, bottom, right, bottom, ThemeColors.getColor(themeColor), ThemeColors.getColor(themeColor), ThemeColors.getColor(themeColor), ThemeColors.getColor(themeColor));
            }
        }
    }
}
