/*
 * Builds the screen shown after a failed capture, choosing its text, guidance and picture from the
 * message key passed in the arguments. onCreateView inflates the layout, stores each widget in a
 * field and wires the close and try-again buttons to FeedbackButtonListener. onActivityCreated
 * then reads the arguments and fills those same fields. It resolves the labels, shows or hides two
 * guidance rows and loads either a Lottie illustration or the captured frame, cropped and scaled.
 * Because it writes to views stored by onCreateView, it depends on that method having run first.
 * onDestroyView ends the timed insights event and drops every stored view.
 */
package de.valvidex.core.ui.main;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.Quadrilateral;

/**
 * User feedback screen shown after a failed capture. Shows a title, a message, up to two guidance
 * items and either the captured document image or an illustration.
 */
public class ImagePreviewFeedbackFragment extends Fragment {

    /**
     * Message index.
     */
    public String messageKey;

    /**
     * Read from the "title_key" argument and resolved through LabelMapper.getDisplayName, except
     * in the wrong-document-side case, where fixed wrong-side labels replace it.
     */
    public String titleKey;

    /**
     * Session state used to fetch correct image
     */
    public SessionState sessionState;
    /**
     * Whether this feedback allows retry.
     */
    public boolean retryEnabled;

    /**
     * Container for the second guidance bullet item.
     */
    public LinearLayout guidanceTwoLayout;

    /**
     * Container for the first guidance bullet item.
     */
    public LinearLayout guidanceOneLayout;

    /**
     * Text view for the second guidance message.
     */
    public TextView guidanceTwoText;

    /**
     * Text view for the first guidance message.
     */
    public TextView guidanceOneText;

    /**
     * Action button for retry or cancel operation.
     */
    public IDnowPrimaryButton tryAgainButton;

    /**
     * Shows the captured document image or an illustration.
     */
    public LottieAnimationView imageView;

    /**
     * Error icon shown when the captured image is displayed.
     */
    public LottieAnimationView wrongIcon;

    /**
     * Title text view for the feedback message.
     */
    public TextView titleView;

    /**
     * Main message text view for the feedback.
     */
    public TextView messageView;

    /**
     * Index given to the close button's FeedbackButtonListener; the try-again button is given 1
     * instead.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Scales the frame's bitmap to fit the capture target size, keeping its aspect ratio.
     * @param ed Frame whose bitmap is scaled
     * @return The same frame with the scaled bitmap, or null if input was null
     */
    @Nullable
    public static EncodedFrame scaleBitmapToCapture(@Nullable EncodedFrame ed) {
        // A null frame passes straight through, so callers can chain this after a crop without
        // checking first.
        if (ed == null)
            return null;
        // The frame is changed in place: its bitmap field is replaced and the same EncodedFrame
        // object is returned.
        Bitmap origin = ed.bitmap;
        if (origin != null) {
            Matrix matrix = new Matrix();
            // src covers the whole bitmap and dest the whole capture target, so the matrix maps
            // one rectangle onto the other.
            RectF src = new RectF(0, 0, origin.getWidth(), origin.getHeight());
            RectF dest = new RectF(0, 0, CameraCapture.TARGET_SIZE.getWidth(), CameraCapture.TARGET_SIZE.getHeight());
            // CENTER picks one scale factor for both axes, the smaller of the two ratios, so the
            // image fits inside the target without distortion. For example, with a 1000x1000
            // target, a 2000x1000 bitmap gets factor 0.5 and becomes 1000x500.
            matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
            // createBitmap applies the matrix scale to the full source region, and the true flag
            // turns on filtering while scaling.
            ed.bitmap = (Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true));
        }

        return ed;
    }


    /**
     * Runs after onCreateView, so every view field used below is already set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments no text, guidance or image is set up, but the two insights calls at
        // the end still run.
        if (getArguments() != null) {

            // The code calls contains on messageKey without a null check, so the "message_key"
            // argument has to be present.
            messageKey = getArguments().getString("message_key");
            titleKey = getArguments().getString("title_key");
            // May be null; every branch that reads the state's name checks for null first.
            sessionState = (SessionState) getArguments().getSerializable("session_state");

            // This is the default button label; the mobile-number and technical-issue branches
            // below replace it.
            String actionText = LabelMapper.getLabelOrDefault("idnow.platform.try.again", "Try Again");
            tryAgainButton.setText(actionText);

            // default is true
            retryEnabled = true;

            // The wrong-side key is tested before the plain wrong-document key. Any key that
            // contains "wrong.document.side" also contains "wrong.document", so the more specific
            // check has to come first.
            String title;
            String message;
            String gOne;
            String gTwo;

            // Special handling for wrong document side
            if (messageKey.contains("idnow.platform.userfeedback.wrong.document.side")) {

                // The check is on the enum name in lower case. For example, FRONT_SEGMENTATION
                // becomes "front_segmentation", which contains "front", so the front texts are
                // used.
                boolean isWrongFront = sessionState != null &&
                        sessionState.name().toLowerCase().contains("front");

                if (isWrongFront) {
                    title = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.front.title", "Wrong side");
                    message = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.front.description", "We have detected the back of your ID");
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.front.guidance.one", "Scan the front of your ID");
                    gTwo = null; // No second guidance item
                } else {
                    title = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.back.title", "Wrong side");
                    message = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.back.description", "We have detected the front of your ID");
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.side.back.guidance.one", "Scan the back of your ID");
                    gTwo = null;
                }
            } else {
                // Outside the wrong-side case, title and message come straight from the two
                // argument keys; only the guidance depends on which key matched.
                title = LabelMapper.getDisplayName(titleKey);
                message = LabelMapper.getDisplayName(messageKey);

                if (messageKey.contains("idnow.platform.userfeedback.documentFaceImage.notVisible")) {
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.documentFaceImage.notVisible.guidance.one", "Make sure there is no glare or finger covering the face");
                    gTwo = null;
                } 
                // OCR unclear - use first two guidance items
                else if (messageKey.contains("idnow.platform.userfeedback.ocr.unclear")) {
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.ocr.unclear.guidance.one", "Move away from direct light in case of glare or reflection");
                    gTwo = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.ocr.unclear.guidance.two", "Move fingers so nothing is covered, all 4 corners visible");
                }
                // No corners found - use first guidance item only
                else if (messageKey.contains("idnow.platform.userfeedback.no.corners")) {
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.no.corners.found.guidance.one", "Make sure all four corners are visible and in zone on the photo");
                    gTwo = null; // No second guidance item
                }
                // Wrong document - use first guidance item only
                else if (messageKey.contains("idnow.platform.userfeedback.wrong.document")) {
                    gOne = LabelMapper.getLabelOrDefault("idnow.platform.userfeedback.wrong.document.guidance.one", "Use the same document scanned for the front photo");
                    gTwo = null; // No second guidance item
                }
                // For other cases, set default values (null)
                else {
                    // Keys not listed above show no guidance rows at all.
                    gOne = null;
                    gTwo = null;
                }
            }

            // Set text
            titleView.setText(title);
            // Both guidance rows get an explicit visibility below, so a row never keeps a state it
            // had earlier.
            messageView.setText(message);

            // Set or hide the first guidance item
            if (gOne != null) {
                // The text is set only when the row is shown; a hidden row keeps whatever text it
                // had.
                guidanceOneLayout.setVisibility(View.VISIBLE);
                guidanceOneText.setText(gOne);
            } else {
                guidanceOneLayout.setVisibility(View.GONE);
            }

            // Set or hide the second guidance item
            if (gTwo != null) {
                guidanceTwoLayout.setVisibility(View.VISIBLE);
                guidanceTwoText.setText(gTwo);
            } else {
                guidanceTwoLayout.setVisibility(View.GONE);
            }


            // Hidden by default; it is made visible only when a captured frame is actually shown.
            wrongIcon.setVisibility(View.GONE);

            // Load appropriate background illustration
            if (messageKey.contains("idnow.platform.userfeedback.wrong.document.side")) {
                // Uses the same front test as the text branch, so the front-alert illustration
                // appears with the front wrong-side texts.
                boolean backScanned = sessionState != null && sessionState.name().toLowerCase().contains("front");
                if (backScanned) {
                    LottieAnimations.loadAnimationWithFallback(
                            imageView,
                            "animation_id_front_alert.json",
                            "static_id_front.json",
                            R.raw.idnow_static_id_front
                    );
                } else {
                    LottieAnimations.loadAnimationWithFallback(
                            imageView,
                            "animation_id_back_alert.json",
                            "static_id_back.json",
                            R.raw.idnow_static_id_back
                    );
                }
            }
            // Errors showing the generic front/back alert illustration
            else if (messageKey.contains("idnow.platform.userfeedback.no.corners") ||
                    messageKey.contains("idnow.platform.userfeedback.wrong.document"))
            {
                // The no-corners and wrong-document keys share one combined front/back alert
                // illustration.
                LottieAnimations.loadAnimationWithFallback(
                        imageView,
                        "animation_id_front_back_alert.json",
                        "static_front_back_id_alert.json",
                        R.raw.idnow_static_front_back_id_alert
                );
            }
            // Non-unique mobile number: cancel icon and dedicated button text
            else if (messageKey.contains("idnow.platform.userfeedback.namirial.non.unique.mobilenumber.description")) {

                // Loads the raw cancel icon directly, with no animated or fallback version.
                imageView.setAnimation(R.raw.idnow_static_icon_cancel);

                // The button text comes from a key specific to this case instead of the "Try
                // Again" label.
                tryAgainButton.setText(LabelMapper.getDisplayName("idnow.platform.userfeedback.namirial.non.unique.mobilenumber.button.text"));
            }
            else if (messageKey.contains("idnow.platform.userfeedback.aisigning.technical.issue.description")){
                imageView.setAnimation(R.raw.idnow_static_icon_cancel);

                // The button shows the finish label for this case.
                tryAgainButton.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.buttonFinish"));

                // This is the only branch that clears retryEnabled; every other path leaves it
                // true.
                retryEnabled = false;
            }
            else {

                // Get frame
                IDnowOrchestrator orchestrator = IDnowOrchestrator.getInstance();

                // The orchestrator's userData acts as the ImageProcessor that turns raw frame data
                // into an EncodedFrame.
                ImageProcessor proc = orchestrator.userData;
                SessionData sd = SessionData.getInstance();
                boolean isDebug = AppConfig.getInstance().isDebugMode();

                // Both stay null if no source applies. A null frame leads to the fallback
                // illustration, and a null quad skips the crop.
                Frame f = null;
                Quadrilateral quad = null;
                if (sessionState != null &&
                        (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION)) {

                    // In debug mode every state reads its image through getImageForState.
                    // Otherwise the source depends on whether the state is a segmentation state.
                    if (isDebug) {
                        f = sd.getImageForState(sessionState);
                    } else {
                        // For segmentation states the frame comes from the orchestrator's
                        // dataStore, not from SessionData.
                        f = IDnowOrchestrator.getInstance().dataStore.getFrame(false);
                    }
                    // The quad is chosen by the state name: "front" states use imageCompressor,
                    // and all others use imageProcessor.
                    if (sessionState.name().toLowerCase().contains("front")) {
                        quad = sd.imageCompressor;
                    } else {
                        quad = sd.imageProcessor;
                    }
                }
                else {
                    // Outside segmentation, a null state falls into the else branch, together with
                    // any name that lacks "front".
                    if (sessionState != null && sessionState.name().toLowerCase().contains("front")) {
                        if (isDebug) {
                            f = sd.getImageForState(sessionState);
                        } else {
                            f = sd.getBackImageData();
                        }
                        quad = sd.imageCompressor;
                    } else {
                        if (isDebug) {
                            f = sd.getImageForState(sessionState);
                        } else {
                            f = sd.getFrontImageData();
                        }
                        quad = sd.imageProcessor;
                    }
                }
                // Image processing
                EncodedFrame ed = null;
                if (f != null) {
                    // The conversion uses the frame's width, height and raw data buffer.
                    ed = proc.toEncodedFrame(f.width, f.height, f.data);

                    // The crop takes the quad's bounding box, with width = maxX − minX and height
                    // = maxY − minY. For example, corners with x from 120 to 920 give a crop 800
                    // wide starting at x 120.
                    if (quad != null) {
                        ed = scaleBitmapToCapture(
                                ImageProcessor.crop(ed,
                                        quad.minX(),
                                        quad.minY(),
                                        quad.maxX() - quad.minX(),
                                        quad.maxY() - quad.minY()));
                    }
                }

                // Set only when a frame was found. It may be uncropped if no quad was available.
                if (ed != null) {
                    wrongIcon.setVisibility(View.VISIBLE);
                    // The frame is compressed at quality 100, and the resulting bytes are passed
                    // to BitmapLoadTask, which is bound to imageView.
                    byte[] encodedImage = ImageProcessor.compress(ed, 100);
                    new LottieAnimations.BitmapLoadTask(imageView).execute(encodedImage);
                } else {
                    // Fallback to default image if frame is missing
                    LottieAnimations.loadAnimationWithFallback(
                            imageView,
                            "animation_id_front_back_alert.json",
                            "static_front_back_id_alert.json",
                            R.raw.idnow_static_front_back_id_alert
                    );
                }
            }

            // Track the event
            InsightsLogger.recordEventWithMessage("UserFeedback*", LabelMapper.getDisplayName(messageKey));

        }

        // Logged whether or not arguments were present. The timed event started here is ended in
        // onDestroyView.
        InsightsLogger.recordEvent("User_Feedback screen shown");
        InsightsLogger.startEvent("TS_User feedback");
    }

    /**
     * Inflates the layout, initializes the UI controls and sets up the click listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initialize the view
        View view = inflater.inflate(R.layout.idnow_user_feedback_with_image_preview, container, false);

        // Initialize guidance views
        guidanceOneLayout = (LinearLayout) view.findViewById(R.id.guidance_one_root);
        // Each findViewById result is stored in a field so onActivityCreated can fill it once the
        // arguments are read.
        guidanceTwoLayout = (LinearLayout) view.findViewById(R.id.guidance_two_root);

        // Initialize other views
        imageView = view.findViewById(R.id.your_id_photo);
        wrongIcon = view.findViewById(R.id.image_wrong_icon);
        tryAgainButton = view.findViewById(R.id.main_button);
        titleView = view.findViewById(R.id.user_feedback_with_image_title);
        messageView = view.findViewById(R.id.user_feedback_with_image_message);
        guidanceOneText = view.findViewById(R.id.guidance_one_text);
        guidanceTwoText = view.findViewById(R.id.guidance_two_text);

        // Apply fonts
        IDnowCommonUtils.applyFont(getContext(), titleView, "regular");
        // Title, message, guidance texts and both bullet views all use the "regular" font.
        IDnowCommonUtils.applyFont(getContext(), messageView, "regular");
        IDnowCommonUtils.applyFont(getContext(), guidanceOneText, "regular");
        IDnowCommonUtils.applyFont(getContext(), guidanceTwoText, "regular");
        IDnowCommonUtils.applyFont(getContext(), (TextView) view.findViewById(R.id.guidance_one_bullet), "regular");
        IDnowCommonUtils.applyFont(getContext(), (TextView) view.findViewById(R.id.guidance_two_bullet), "regular");

        // The close control is a Lottie view. It is tinted with the theme's button grey through
        // the "disabledState" layer and gets a spoken label for accessibility.
        LottieAnimationView close = view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(close, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(close, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        close.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));

        // Each button gets its own FeedbackButtonListener holding this fragment; the index tells
        // them apart, 0 for close and 1 for try again.
        close.setOnClickListener(new FeedbackButtonListener(this, DEFAULT_INDEX));

        tryAgainButton.setOnClickListener(new FeedbackButtonListener(this, 1));

        return view;
    }


    /**
     * Ends the "TS_User feedback" timing started in onActivityCreated, so the two calls must stay
     * paired.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clean up event tracking
        InsightsLogger.endEvent("TS_User feedback");

        // Release view references
        guidanceOneLayout = null;
        // Clearing the fields stops this fragment instance from holding on to a destroyed view
        // tree. Any later use of these fields needs a new onCreateView first.
        guidanceTwoLayout = null;
        imageView = null;
        wrongIcon = null;
        tryAgainButton = null;
        titleView = null;
        messageView = null;
        guidanceOneText = null;
        guidanceTwoText = null;

    }
}
