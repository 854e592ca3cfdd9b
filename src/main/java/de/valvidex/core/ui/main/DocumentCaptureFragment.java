/*
 * Drives one screen of a document capture flow in three modes, chosen by the fragment_type
 * argument: live capture (0), preview of a captured image (1) and a chooser offering file upload
 * or photo capture (2). onViewCreated reads the arguments, sizes the card overlay and layout
 * guidelines, shows the views and labels for the mode, and installs a connection listener that
 * turns the buttons off and on. onClick logs an analytics event for each control and then does one
 * of these: takes a picture through the host activity's camera controller, sends the result to the
 * orchestrator singleton, opens a file picker after a permission check, or re-adds this fragment
 * in capture mode. The pendingUpload flag is shared by the upload path, setLoading and
 * onContinueClicked. A timed analytics screen event starts in onViewCreated and ends in
 * onDestroyView under the same name.
 */
package de.valvidex.core.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.Corners;
import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.CaptureManager;
import de.valvidex.core.capture.ImageFrameConverter;
import de.valvidex.core.dto.IntStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowLottieImageButton;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.views.IDnowIDCardBorder;
import de.valvidex.core.ui.views.IDnowLNIDcardOverlay;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class DocumentCaptureFragment extends Fragment implements android.view.View.OnClickListener, SimpleAlertFragment.OkListener {
    public TextView instructionMessage;
    public TextView instructionTitle;
    public TextView retakeText;
    public LinearLayout retakeLayout;
    public ImageView previewImage;
    public IDnowPrimaryButton continueButton;
    public LinearLayout titleInstructionLayout;
    /**
     * Read from the "id_document_type" argument and passed on when the retake path re-adds this
     * fragment, so the new instance sizes its overlay the same way.
     */
    public DocumentType documentType;
    public LottieAnimationView animationInstruction, imageLoading, successCheckmark;
    public IDnowLottieImageButton manualCaptureButton;
    public TextView instructionPopup;
    public IDnowLNIDcardOverlay cardOverlay;
    /**
     * Last cutout computed by updateOverlayBorder in screen pixels, or null when there is no
     * overlay view.
     */
    public RectF overlayRect;
    /**
     * Read from the "session_state" argument; it selects labels, analytics names, the preview
     * image source and which message submitDocument sends.
     */
    public SessionState sessionState;
    public String documentTypeName;
    /**
     * Screen mode from the "fragment_type" argument: 0 capture, 1 preview, 2 upload/photo chooser,
     * as the switch in onViewCreated shows.
     */
    public int fragmentType;
    public LottieAnimationView retakeAnimation;
    public IDnowIDCardBorder idCardBorder;

    /**
     * Equals the capture mode value, the same value the retake path writes into its bundle.
     */
    public static final int DEFAULT_FRAGMENT_TYPE = 0;

    public ConstraintLayout chooserRoot;
    public TextView chooserTitle;
    public TextView chooserMessage;
    public LottieAnimationView chooserAnimation;
    public IDnowPrimaryButton chooserUploadButton;
    public TextView chooserTakePhotoButton;
    public LottieAnimationView chooserLoading;
    public LottieAnimationView chooserCheckmark;

    /**
     * True while a file upload is in progress; setLoading uses it to pick the chooser loading view
     * over the image loading view, and onContinueClicked skips removing this fragment while it is
     * set.
     */
    public boolean pendingUpload = false;

    /**
     * Kept so onDestroyView can hand the same instance back to the activity when it releases the
     * socket client.
     */
    private ConnectionListener connectionListener;

    public Guideline guideAnimationTop;
    public Guideline guideAnimationBottom;
    public Guideline guideLoading;

    /**
     * Registered in a field initializer because the AndroidX result API requires registration
     * before the fragment reaches the created state.
     */
    public final ActivityResultLauncher<String[]> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                // A null uri means the picker was dismissed, so the upload flag is cleared and
                // later loading indicators go back to the image loading view.
                if (uri == null) {
                    pendingUpload = false;
                }
            });

    /**
     * Requests the single media or storage permission chosen in onClick and opens the picker once
     * it is granted.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // Starts as true, so a null or empty result map also counts as granted; the loop
                // stops at the first denied entry.
                boolean allGranted = true;
                if (result != null && !result.isEmpty()) {
                    for (boolean isGranted : result.values()) {
                        if (!isGranted) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    openFilePicker();
                }
            });

    /**
     * Hands the capture result to the orchestrator.
     * In the manual OCR states only the session state is sent.
     * Otherwise an IntStateData with the current state, the capture step and the
     * 'submitted' flag is sent.
     *
     * @param submitted true when continuing with the capture, false when retaking it.
     */
    public final void submitDocument(boolean submitted) {
        // The loading view is shown before the host type is checked; which view is used depends on
        // pendingUpload at this moment.
        setLoading(true);
        FragmentActivity activity = getActivity();

        // Only an IDnowActivity host gets a message; with any other host nothing is sent.
        if (activity instanceof IDnowActivity) {
            // Manual OCR: send only the session state
            if (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION) {
                // The second argument is null because in the segmentation states the orchestrator
                // gets only the state itself, not the capture step or the submitted flag.
                SessionStateData sessionData = new SessionStateData<>(sessionState, null);
                IDnowOrchestrator.getInstance().sendMessage(sessionData);
            } else {
                // The activity's current state and the shared capture step travel with the
                // submitted flag, which is true from Continue and false from Retake.
                IntStateData data = new IntStateData(
                        ((IDnowActivity) activity).currentState,
                        SessionData.getInstance().captureStep,
                        submitted
                );
                IDnowOrchestrator.getInstance().sendMessage(data);
            }
        }
    }

    /**
     * Callback from the alert dialog; it looks the alert up in the child fragment manager by the
     * tag made from its simple class name and does nothing when none is attached.
     */
    @Override
    public final void onOk() {
        // Remove the alert fragment if it is shown
        Fragment currentAlert = getChildFragmentManager().findFragmentByTag(SimpleAlertFragment.class.getSimpleName());
        if (currentAlert != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(currentAlert);
            transaction.commit();
        }
    }

    /**
     * Retrieves the active DocumentCaptureFragment from the host activity.
     */
    @Nullable
    public static DocumentCaptureFragment fromActivity(@NonNull BaseIDnowActivity activity) {
        // Finds the fragment by the tag made from this class's simple name; the result is null
        // when no fragment was added under that tag.
        return (DocumentCaptureFragment) activity.getSupportFragmentManager().findFragmentByTag(DocumentCaptureFragment.class.getSimpleName());
    }

    /**
     * Computes the card overlay cutout for the current screen size and draws
     * the ID card border along it.
     */
    public final void updateOverlayBorder() {
        // Holds the new cutout, which stays null when the overlay view was never bound.
        final RectF rect;
        if (cardOverlay != null) {
            // The window's display size in pixels is the input the overlay uses to place its
            // cutout.
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            rect = cardOverlay.computeCutoutRect(size.x, size.y);
        } else {
            rect = null;
        }

        // Stored before drawing, so overlayRect is updated even when the border is not redrawn
        // below.
        this.overlayRect = rect;

        if (rect != null) {
            // Casting to int cuts off the fraction: a top of 300.8 gives 300 and a width of 1000.6
            // gives 1000.
            int top = (int) rect.top;
            int left = (int) rect.left;
            int width = (int) rect.width();
            int height = (int) overlayRect.height();

            // The border is drawn only when the cutout starts below the top edge of the screen;
            // for a top of 0 or less, the border keeps whatever it showed before.
            if (top > 0) {
                // Build a Corners object that matches the overlay shape
                new Corners(left, top, left + width, top, left, top + height, left + width, top + height);

                // Draw the border exactly along the same rectangle
                idCardBorder.updateCorners(
                        left, top, left + width, top,
                        left, top + height, left + width, top + height,
                        ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL),
                        ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL),
                        ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL),
                        ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL)
                );

                // With left 40, top 300, width 1000 and height 630, the corners passed above are
                // (40,300), (1040,300), (40,930) and (1040,930), and all four edges and this
                // overall color use the normal border color.
                idCardBorder.setColor(ThemeColors.getColor(ThemeColors.ThemeColor.IDCARD_BORDER_NORMAL));
            }
        }
    }

    /**
     * Opens the system file picker for image and PDF document uploads.
     */
    public final void openFilePicker() {
        // Set before launch so that any setLoading call made while the picker runs shows the
        // chooser loading view; the launcher callback clears it again if the user cancels.
        pendingUpload = true;
        // The MIME filter allows any image type and PDF files.
        filePickerLauncher.launch(new String[]{"image/*", "application/pdf"});
    }

    /**
     * Continue action shared by the preview's Continue button and the chooser's Take photo button.
     */
    public final void onContinueClicked() {
        // In chooser mode nothing is submitted; the activity is asked to move on from the current
        // session state instead.
        if (fragmentType == 2) {
            IDnowActivity activity = (IDnowActivity) requireActivity();
            InsightsLogger.recordEvent("Additional_Document_Instruction_Continue button");

            // With an upload pending the fragment stays attached, so its chooser loading view is
            // still on screen; otherwise it is removed before the state request.
            if (!pendingUpload)
                FragmentNavigator.removeFragment(activity, DocumentCaptureFragment.class);

            activity.handleStateRequest(sessionState);

        } else {
            String continueButtonName;
            // A null state logs an empty event name rather than failing in the switch.
            if (sessionState == null) {
                continueButtonName = "";
            } else {
                switch (sessionState) {
                    case FRONT_SEGMENTATION:
                    case BACK_SEGMENTATION:
                        continueButtonName = "Manual_OCR_Image_Preview_Continue button";
                        break;
                    default:
                        continueButtonName = "Additional_Document_Image_Preview _Continue button";
                        break;
                }
            }
            InsightsLogger.recordEvent(continueButtonName);

            // Sends the accept message through submitDocument, which also shows the loading view.
            submitDocument(true);
        }
    }

    /**
     * Callers reach this only in the two segmentation states; a null state would make the enum
     * switch throw a NullPointerException.
     */
    public final void showInstructionTitle() {
        instructionTitle.setVisibility(View.VISIBLE);

        switch (sessionState) {
            case FRONT_SEGMENTATION:
                instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.title"));
                break;

            case BACK_SEGMENTATION:
                instructionTitle.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.title"));
                break;

            default:
                instructionTitle.setText("");
                break;
        }
    }

    /**
     * Handles clicks for the capture/preview UI and the initial chooser.
     */
    @Override
    public final void onClick(View v) {
        // The cast requires the host to be an IDnowActivity for every click, including the close
        // button.
        IDnowActivity activity = ((IDnowActivity) requireActivity());

        if (v.getId() == R.id.chooser_btn_upload) {
            InsightsLogger.recordEvent("Additional_Document_Upload button");

            // Android 13 (API 33) and later use the READ_MEDIA_IMAGES permission; older versions
            // use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // When already granted, the picker opens at once; otherwise permissionLauncher
                // opens it after the user grants.
                if (requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    openFilePicker();
                } else {
                    permissionLauncher.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                }
            } else {
                if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openFilePicker();
                } else {
                    permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            }

        } else if (v.getId() == R.id.chooser_btn_take_photo) {
            InsightsLogger.recordEvent("Additional_Document_TakePicture button");
            // Clears any uploaded document data and the upload flag, so onContinueClicked removes
            // this fragment and later loading uses the image view.
            SessionData.getInstance().documentData = null;
            pendingUpload = false;
            onContinueClicked();
        } else if (v.getId() == R.id.button_continue) {
            onContinueClicked();
        } else if (v.getId() == R.id.manual_capture) {

            // Stays empty when the state is null, so an empty event name is logged.
            String captureButtonName = "";
            if (sessionState != null) {
                switch (sessionState) {
                    case FRONT_SEGMENTATION:
                    case BACK_SEGMENTATION:
                        captureButtonName = "Manual_OCR_Capture_Capture button";
                        break;
                    default:
                        captureButtonName = "Additional_Document_Capture button";
                        break;
                }
            }
            InsightsLogger.recordEvent(captureButtonName);

            // The loading view is shown and the capture button locked before the asynchronous
            // capture, which blocks a second tap while a picture is pending.
            setLoading(true);
            manualCaptureButton.disableInteraction();
            CaptureManager captureManager = activity.cameraController;
            // The capture manager is given the activity's current state so the captured frame is
            // handled for that step.
            captureManager.sessionState = activity.currentState;
            CameraCapture cameraCapture = captureManager.cameraCapture;
            if (cameraCapture != null) {
                ImageCapture imageCapture = cameraCapture.imageCapture;
                if (imageCapture != null) {
                    ImageFrameConverter frameConverter = cameraCapture.analyzer;
                    // The callback is an inner-class instance bound to this camera's analyzer, so
                    // the captured image is delivered to that analyzer.
                    ImageFrameConverter.ImageCapturedCallback captureCallback = frameConverter.new ImageCapturedCallback();
                    // If the camera capture or its ImageCapture use case does not exist yet, no
                    // picture is taken.
                    imageCapture.takePicture(cameraCapture.executor, captureCallback);
                }
            }

        } else if (v.getId() == R.id.retake_layout) {

            String retakeButtonName;
            if (sessionState == null) {
                retakeButtonName = "";
            } else {
                switch (sessionState) {
                    case FRONT_SEGMENTATION:
                    case BACK_SEGMENTATION:
                        retakeButtonName = "Manual_OCR_Image_Preview_Retake button";
                        break;
                    default:
                        retakeButtonName = "Additional_Document_Image_Preview _Retake button";
                        break;
                }
            }
            InsightsLogger.recordEvent(retakeButtonName);

            // Outside the segmentation states a retake is reported to the orchestrator with
            // submitted set to false.
            if (sessionState != SessionState.FRONT_SEGMENTATION
                    && sessionState != SessionState.BACK_SEGMENTATION) {
                submitDocument(false);
            } else {
                BaseIDnowActivity baseActivity = ((BaseIDnowActivity) getActivity());

                // Return to capture fragment, also keep the current state
                Bundle bundle = new Bundle();
                bundle.putString("document_type", "");
                bundle.putInt("fragment_type", 0);
                bundle.putSerializable("session_state", sessionState);
                bundle.putSerializable("id_document_type", documentType);
                FragmentNavigator.addFragment(baseActivity, R.id.activity_idnow_root, DocumentCaptureFragment.class, bundle, true, 0, 0);
            }

        } else if (v.getId() == R.id.idnow_close_button) {
            // Leaves the flow first and then logs a cancel event named after the current state.
            activity.launchIntoRoot(activity, 0);
            InsightsLogger.recordEvent(InsightsLogger.getCancelButtonName(sessionState));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view and wires click handling here; mode-specific visibility and text are
        // set later in onViewCreated.
        final View view = inflater.inflate(R.layout.idnow_fragment_manualcapture_doc, container, false);

        chooserRoot = view.findViewById(R.id.chooser_root);
        titleInstructionLayout = (LinearLayout) view.findViewById(R.id.title_instruction_layout);
        instructionMessage = view.findViewById(R.id.instruction_message);
        instructionTitle = view.findViewById(R.id.instruction_title);
        continueButton = view.findViewById(R.id.button_continue);
        imageLoading = view.findViewById(R.id.image_loading);
        manualCaptureButton = view.findViewById(R.id.manual_capture);
        manualCaptureButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.capture"));
        retakeLayout = view.findViewById(R.id.retake_layout);
        previewImage = view.findViewById(R.id.preview_image);
        retakeText = view.findViewById(R.id.retake_text);
        retakeAnimation = view.findViewById(R.id.retake_animation);
        instructionPopup = view.findViewById(R.id.instruction_popup);
        guideAnimationTop = view.findViewById(R.id.guide_animation_top);
        guideAnimationBottom = view.findViewById(R.id.guide_animation_bottom);
        guideLoading = view.findViewById(R.id.guide_loading);
        chooserTitle = view.findViewById(R.id.chooser_title);
        chooserAnimation = view.findViewById(R.id.chooser_animation);
        chooserMessage = view.findViewById(R.id.chooser_message);
        chooserUploadButton = view.findViewById(R.id.chooser_btn_upload);
        chooserTakePhotoButton = view.findViewById(R.id.chooser_btn_take_photo);
        chooserLoading = view.findViewById(R.id.chooser_loading);
        chooserCheckmark = view.findViewById(R.id.chooser_checkmark);

        chooserTitle.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        chooserMessage.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        // The first matching state set wins, so the pressed entry must come before the empty set,
        // which matches every state: pressed text uses GRAY_2 and all other states use the primary
        // button color.
        chooserTakePhotoButton.setTextColor(
                new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                },
                        new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)}
                ));

        IDnowCommonUtils.applyCornerRadius(getContext(), retakeLayout);

        final LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        // The close button is a Lottie animation with a bundled raw resource; its "disabledState"
        // layer is then tinted white.
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));

        animationInstruction = view.findViewById(R.id.animation_instruction);
        cardOverlay = view.findViewById(R.id.border_overlay);
        successCheckmark = view.findViewById(R.id.idnow_checkmark);
        successCheckmark.setContentDescription(LabelMapper.getDisplayName("idnow.platform.tick.success"));
        idCardBorder = view.findViewById(R.id.idcard_border);

        // One click handler (onClick) serves all six buttons and tells them apart by view id.
        manualCaptureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        retakeLayout.setOnClickListener(this);
        chooserUploadButton.setOnClickListener(this);
        chooserTakePhotoButton.setOnClickListener(this);

        IDnowCommonUtils.applyFont(getContext(), instructionTitle, "medium");
        IDnowCommonUtils.applyFont(getContext(), instructionMessage, "regular");
        IDnowCommonUtils.applyFont(getContext(), instructionPopup, "regular");
        IDnowCommonUtils.applyFont(getContext(), chooserTitle, "medium");
        IDnowCommonUtils.applyFont(getContext(), chooserMessage, "regular");
        IDnowCommonUtils.applyFont(getContext(), chooserTakePhotoButton, "regular");

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Hands back the listener installed in onViewCreated and drops the local reference, so
        // connection events no longer reach this destroyed view.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        connectionListener = null;

        // Clean up any animations
        animationInstruction.clearAnimation();

        // Ends the timed event begun in onViewCreated; the name is built from the same state and
        // mode, so both calls match.
        InsightsLogger.endEvent(InsightsLogger.getScreenName(sessionState, fragmentType));

        // Release view references
        idCardBorder = null;
        titleInstructionLayout = null;
        animationInstruction = null;
        imageLoading = null;
        successCheckmark = null;
        manualCaptureButton = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no mode setup runs, but the connection listener and the start event
        // below are still installed, using a null state and mode 0.
        if (getArguments() != null) {
            documentTypeName = getArguments().getString("document_type");
            fragmentType = getArguments().getInt("fragment_type");
            sessionState = (SessionState) getArguments().getSerializable("session_state");
            documentType = (DocumentType) getArguments().getSerializable("id_document_type");

            final int state = fragmentType;

            // Segmentation states size the overlay through applyGuidelines, which changes it only
            // for paper documents; all other states use the fixed guideline percentages below.
            if (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION) {
                applyGuidelines(documentType);
            } else {
                guideAnimationTop.setGuidelinePercent(0.2f);
                guideAnimationBottom.setGuidelinePercent(0.9f);
                guideLoading.setGuidelinePercent(0.75f);

                // Driver's licences get a fixed 0.92 by 0.65 overlay; other documents use the
                // aspect-based height ratio.
                if (documentTypeName != null && documentTypeName.equalsIgnoreCase("driversLicense")) {
                    cardOverlay.widthRatio = 0.92f;
                    cardOverlay.heightRatio = 0.65f;
                    cardOverlay.invalidate();
                } else {
                    // The aspect ratio threshold picks the height ratio: a 2.0 screen gives 1.1,
                    // while a 16:9 screen (about 1.78) gives 1.0.
                    final float heightRatio = IDnowCommonUtils.getScreenAspectRatio(getActivity()) > 1.8 ? 1.1f : 1.0f;
                    cardOverlay.widthRatio = 0.92f;
                    cardOverlay.heightRatio = heightRatio;
                    cardOverlay.invalidate();
                }
            }
            // Runs after the overlay ratios are assigned and the view is invalidated, so the
            // stored rectangle and border follow the sizes set above.
            updateOverlayBorder();

            switch (state) {
                case 0: // capture
                    chooserRoot.setVisibility(View.GONE);

                    String captureScreenName;
                    if (sessionState == null) {
                        captureScreenName = "";
                    } else {
                        switch (sessionState) {
                            case FRONT_SEGMENTATION:
                            case BACK_SEGMENTATION:
                                captureScreenName = "Manual_OCR_Capture screen shown";
                                break;
                            default:
                                captureScreenName = "Additional_Document screen shown";
                                break;
                        }
                    }
                    InsightsLogger.recordEvent(captureScreenName);

                    previewImage.setVisibility(View.GONE);
                    manualCaptureButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.GONE);
                    retakeLayout.setVisibility(View.GONE);

                    // Resets the capture button animation and unlocks it, which undoes the lock
                    // set by an earlier capture tap.
                    LottieAnimations.setAnimationSource(manualCaptureButton, "animation_capture.json", R.raw.idnow_camera_capture);
                    manualCaptureButton.enableInteraction();
                    instructionMessage.setVisibility(View.VISIBLE);

                    instructionMessage.setText(
                            switch (sessionState) {
                                case FRONT_SEGMENTATION ->
                                        LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.frontside.message");
                                case BACK_SEGMENTATION ->
                                        LabelMapper.getDisplayName("idnow.platform.ocr.manual.instruction.backside.message");
                                case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE ->
                                        LabelMapper.getDisplayName("idnow.platform.documentcapture.v2." + documentTypeName + ".capture.message");
                                default -> "";
                            }
                    );

                    if (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION) {
                        showInstructionTitle();
                    } else {
                        instructionTitle.setVisibility(View.GONE);
                        instructionPopup.setVisibility(View.VISIBLE);

                        instructionPopup.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2." + documentTypeName + ".capture.hint"));

                        // The hint hides itself after 3000 ms; the getView() check skips this when
                        // the view has been destroyed in the meantime.
                        instructionPopup.postDelayed(() -> {
                            if (getView() == null) return;
                            instructionPopup.setVisibility(View.GONE);
                        }, 3000);
                    }

                    break;
                case 1: // preview
                    chooserRoot.setVisibility(View.GONE);

                    String previewScreenName = "";
                    if (sessionState != null) {
                        switch (sessionState) {
                            case FRONT_SEGMENTATION:
                            case BACK_SEGMENTATION:
                                previewScreenName = "Manual_OCR_Image_Preview screen shown";
                                break;
                            default:
                                previewScreenName = "Additional_Document_Image_Preview screen shown";
                                break;
                        }
                    }
                    InsightsLogger.recordEvent(previewScreenName);

                    previewImage.setVisibility(View.VISIBLE);
                    manualCaptureButton.setVisibility(View.INVISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                    retakeLayout.setVisibility(View.VISIBLE);

                    // Segmentation previews use the manual OCR labels and title; other previews
                    // hide the title and use the generic preview labels.
                    if (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION) {
                        showInstructionTitle();
                        continueButton.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.continueButton"));
                        retakeText.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.retakeButton"));
                        instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.ocr.manual.preview.message"));
                    } else {
                        instructionTitle.setVisibility(View.GONE);
                        continueButton.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2.preview.continueButton"));
                        retakeText.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2.preview.redoButton"));
                        instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.documentcapture.v2.preview.message"));
                    }

                    LottieAnimations.loadAnimationWithFallback(retakeAnimation, "animation_retake_image.json", "retake_image.json", R.raw.idnow_retake_btn);

                    SessionData sessionData = SessionData.getInstance();
                    // Front states show the stored front image bytes and back states the back
                    // image bytes; any other state falls back to the raw front image.
                    byte[] imageBytes = switch (sessionState) {
                        case FRONT_SEGMENTATION, FRONT_CLASSIFICATION, FRONT_DOCUMENT_IMAGE_CAPTURE,
                             FRONT_OCR ->
                                sessionData.frontImageBytes;
                        case BACK_SEGMENTATION, BACK_CLASSIFICATION, BACK_DOCUMENT_IMAGE_CAPTURE,
                             BACK_OCR ->
                                sessionData.backImageBytes;
                        default -> sessionData.rawFrontImage;
                    };

                    // With no stored bytes the preview image view is left empty.
                    if (imageBytes != null) {
                        new LottieAnimations.BitmapLoadTask(previewImage).execute(imageBytes);
                    }
                    break;
                case 2: // show instruction screen
                    // Chooser mode hides every capture and preview control and shows only the
                    // chooser group.
                    chooserRoot.setVisibility(View.VISIBLE);
                    InsightsLogger.recordEvent("Additional_Document_Instruction screen shown");
                    previewImage.setVisibility(View.GONE);
                    manualCaptureButton.setVisibility(View.GONE);
                    retakeLayout.setVisibility(View.GONE);
                    continueButton.setVisibility(View.GONE);

                    instructionTitle.setVisibility(View.GONE);
                    instructionMessage.setVisibility(View.GONE);
                    animationInstruction.setVisibility(View.GONE);

                    // Each chooser label falls back to the given English text when no label is
                    // defined for its key.
                    chooserTitle.setText(LabelMapper.getLabelOrDefault("idnow.platform.additionalDocument.title", "Proof of address"));

                    chooserMessage.setText(LabelMapper.getLabelOrDefault("idnow.platform.additionalDocument.description",
                            "Take a photo or upload file showing the front of document where your address is located"));

                    chooserUploadButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.additionalDocument.Upload", "Upload file"));
                    chooserTakePhotoButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.label.capture", "Take photo"));

                    // Tries an animation named after the document type, then a generic
                    // additional-document animation, then the bundled raw resource.
                    LottieAnimations.loadAnimationWithFallback(
                            chooserAnimation,
                            "animation_" + documentTypeName + ".json",
                            "animation_additional_doc.json",
                            R.raw.idnow_animation_additional_doc
                    );

                    chooserTitle.setVisibility(View.VISIBLE);
                    chooserMessage.setVisibility(View.VISIBLE);
                    chooserAnimation.setVisibility(View.VISIBLE);
                    chooserUploadButton.setVisibility(View.VISIBLE);
                    chooserTakePhotoButton.setVisibility(View.VISIBLE);
                    break;
            }
        }

        ((IDnowActivity) requireActivity()).socketClient = connectionListener = new ConnectionListener() {
            @Override
            public void onConnectionLost() {
                if (getView() == null) return;

                // Blocks every action that needs the connection; each callback returns early once
                // the view is gone.
                continueButton.setEnabled(false);
                manualCaptureButton.disableInteraction();
                retakeLayout.setEnabled(false);
                retakeLayout.setClickable(false);

                if (chooserUploadButton != null) chooserUploadButton.setEnabled(false);
                if (chooserTakePhotoButton != null) chooserTakePhotoButton.setEnabled(false);
            }

            @Override
            public void onConnectionRestored() {
                if (continueButton != null)
                    continueButton.postDelayed(() -> {
                        if (getView() == null) return;

                        continueButton.setEnabled(true);
                        manualCaptureButton.enableInteraction();
                        retakeLayout.setEnabled(true);
                        retakeLayout.setClickable(true);

                        if (chooserUploadButton != null) chooserUploadButton.setEnabled(true);
                        if (chooserTakePhotoButton != null) chooserTakePhotoButton.setEnabled(true);
                    }, 1000);
            }
        };

        // Paired with endEvent in onDestroyView; both use the same session state and fragment
        // type to build the screen name.
        InsightsLogger.startEvent(InsightsLogger.getScreenName(sessionState, fragmentType));
    }

    /**
     * For paper documents, resizes the card overlay to the screen aspect ratio
     * and moves the animation and loading guidelines.
     */
    public final void applyGuidelines(DocumentType documentType) {
            // Non-paper documents leave the overlay and guidelines as the layout defines them.
            if (IDnowCommonUtils.isPaperDocument(documentType)) {
                // Uses the same threshold as onViewCreated: an aspect ratio above 1.8 raises the
                // overlay height ratio from 1.0 to 1.1.
                final float heightRatio = IDnowCommonUtils.getScreenAspectRatio(getActivity()) > 1.8 ? 1.1f : 1.0f;
                cardOverlay.widthRatio = 0.92f;
                cardOverlay.heightRatio = heightRatio;
                cardOverlay.invalidate();
                guideAnimationTop.setGuidelinePercent(0.2f);
                guideAnimationBottom.setGuidelinePercent(0.9f);
                guideLoading.setGuidelinePercent(0.75f);
            }
    }

    /**
     * Toggles the loading animation depending on whether a file upload
     * is in progress (chooser loading view) or a photo is being captured (image loading view).
     *
     * @param show true to show the loading view, false to hide it
     */
    public final void setLoading(boolean show) {
        // The view is chosen from pendingUpload at call time, so a hide must happen before the
        // flag changes or it will hide the other view.
        final LottieAnimationView loadingView = pendingUpload ? chooserLoading : imageLoading;

        if (show) {
            // The animation is loaded only when the view becomes visible, so repeated show calls
            // do not restart it.
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
                LottieAnimations.loadAnimation(loadingView, "animation_loading.json", R.raw.idnow_animation_loading);
            }
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

}
