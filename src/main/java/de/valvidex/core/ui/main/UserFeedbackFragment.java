/*
 * Shows a feedback screen with a title, a message, an animation, and retry, close and cancel
 * actions. show packs the state, texts and a confirmation flag into a Bundle and adds the fragment
 * over the activity root. onCreateView binds the views and gives each button an
 * ActionClickListener with code 0, 1 or 2. onActivityCreated then reads the arguments into fields
 * and fills the views. onRetryClicked either restarts capture when confirmation is set or hands
 * control back to the activity's segmentation step.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class UserFeedbackFragment extends Fragment  {

    public LottieAnimationView instructionPhoto;
    public IDnowPrimaryButton cancelButton;
    public TextView titleText;
    public TextView messageText;
    public TextView retryButton;
    /**
     * Filled from the arguments in onActivityCreated. They stay null when the fragment has no
     * arguments.
     */
    public String title, message, cancelReason;
    /**
     * A boxed Boolean that onRetryClicked unboxes, so it must be set from the arguments before
     * retry is handled.
     */
    public Boolean userConfirmation;

    public static final int INITIAL_VALUE = 0;
    public static void show(final IDnowActivity activity,final SessionState currentState, final String message, final String title, final String cancelReason, final Boolean is_user_confirmation) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("session_state", currentState);
        bundle.putString("message", message);
        bundle.putString("title", title);
        bundle.putString("cancel_reason", cancelReason);
        // is_user_confirmation must be non-null, because putBoolean takes a primitive and unboxing
        // a null Boolean throws.
        bundle.putBoolean("is_user_confirmation", is_user_confirmation);
        // Adds the screen to the activity's root container with the slide-up and slide-down
        // animations.
        FragmentNavigator.addFragment(activity, R.id.activity_idnow_root,
                    UserFeedbackFragment.class, bundle, true,
                    R.anim.idnow_slide_up, R.anim.idnow_slide_down);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        if(getArguments()!=null) {
            message = getArguments().getString("message");
            title = getArguments().getString("title");
            SessionState currentState = (SessionState) getArguments().getSerializable("session_state");
            cancelReason = getArguments().getString("cancel_reason");
            // getBoolean gives false for a missing key, so retry then falls back to
            // onSegmentationDone.
            userConfirmation = getArguments().getBoolean("is_user_confirmation");
        }
        // onCreateView runs before onActivityCreated, so these views are already bound here.
        titleText.setText(title);
        messageText.setText(message);
        cancelButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.cancel.identification", "Cancel Identification"));
        retryButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.retry", "Retry"));
        instructionPhoto.setAnimation(R.raw.idnow_static_front_back_id_alert);
        // Logs the message itself under the "UserFeedback*" name, apart from the screen-shown
        // event.
        InsightsLogger.recordEventWithMessage("UserFeedback*", message);

        InsightsLogger.recordEvent("User_Feedback screen shown");
        InsightsLogger.startEvent("TS_User feedback");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.idnow_user_feedback_with_instruction_image, container, false);

        instructionPhoto = (LottieAnimationView) view.findViewById(R.id.instruction_photo);
        cancelButton = (IDnowPrimaryButton) view.findViewById(R.id.user_feedback_cancel);
        titleText = (TextView) view.findViewById(R.id.user_feedback_with_instruction_title);
        messageText = (TextView) view.findViewById(R.id.user_feedback_with_instruction_message);

        retryButton = (TextView) view.findViewById(R.id.user_feedback_retry);
        retryButton.setTextColor(de.valvidex.core.ui.ThemeColors.getColor(de.valvidex.core.ui.ThemeColors.ThemeColor.PRIMARY));
        IDnowCommonUtils.applyFont(getContext(), retryButton, "regular");

        // Fonts
        IDnowCommonUtils.applyFont(getContext(), titleText, "medium");
        IDnowCommonUtils.applyFont(getContext(), messageText, "regular");

        final LottieAnimationView closeButton = (LottieAnimationView) view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        // Each button gets its own ActionClickListener, told apart only by the integer 0, 1 or 2
        // passed along with this fragment.
        retryButton.setOnClickListener(new ActionClickListener(UserFeedbackFragment.this, 0));
        closeButton.setOnClickListener(new ActionClickListener ( UserFeedbackFragment.this, 1));
        cancelButton.setOnClickListener(new ActionClickListener ( UserFeedbackFragment.this, 2));

        return view;
    }

    public final void onRetryClicked() {
        IDnowActivity activity = (IDnowActivity) requireActivity();
        // With confirmation, the screen removes itself and clears the activity's manual
        // classification flag. It also resets the card border elevation and empties the
        // presenter's message queue. It then calls sendCaptureRequest and updateTrackingUi with
        // false.
        if (userConfirmation) {
            FragmentNavigator.removeFragment(activity, UserFeedbackFragment.class);
            activity.manualClassification = false;
            activity.idCardBorder.setElevation(1.0F);
            activity.captureViewPresenter.messageQueue.clear();
            activity.sendCaptureRequest(false);
            activity.updateTrackingUi(false);
            InsightsLogger.recordEvent("User_Confirmation_Retry button");
            return;
        }
        activity.onSegmentationDone();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Ends the timing event started in onActivityCreated.
        InsightsLogger.endEvent("TS_User feedback");
        // Clearing these fields drops references to the destroyed layout while the fragment itself
        // may live on.
        instructionPhoto = null;
        cancelButton = null;
        titleText = null;
        messageText = null;
        retryButton = null;
    }
}
