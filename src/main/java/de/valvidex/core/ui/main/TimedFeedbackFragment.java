/*
 * Shows a timed feedback message. onCreateView inflates the layout and finds, colours and sets
 * fonts on the title, the message and two constraint layouts. onActivityCreated then reads the
 * message key, duration, optional title key and session state from the arguments, and builds
 * either a title-only layout or a title-plus-message layout. It then logs the display and posts
 * ResumeActivityRunnable to run after the duration. The timed insights event started there is
 * ended in onDestroyView.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;

public class TimedFeedbackFragment extends Fragment {
    public static boolean userFeedbackShown;
    public ConstraintLayout contentLayout;
    public int duration;
    public TextView messageView;
    public String messageKey;
    public ConstraintLayout rootLayout;
    public SessionState sessionState;
    public TextView titleView;
    public String titleKey;

    /**
     * This relies on the arguments being set and on onCreateView having already filled the view
     * fields.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.messageKey = getArguments().getString("message_key");
        this.duration = getArguments().getInt("duration");
        this.titleKey = getArguments().getString("title_key");
        this.sessionState = (SessionState) getArguments().getSerializable("session_state");
        ConstraintSet constraintSet = new ConstraintSet();
        // For the look-left and look-right verification states, the content block is set to a
        // vertical bias of 0.6 in the root layout.
        if (this.sessionState != null && (this.sessionState == SessionState.FACE_LOOKLEFT_IMAGE_VERIFICATION || this.sessionState == SessionState.FACE_LOOKRIGHT_IMAGE_VERIFICATION)) {
            constraintSet.clone(this.rootLayout);
            constraintSet.getConstraint(R.id.user_feedback_content_layout).layout.verticalBias = 0.6f;
            constraintSet.applyTo(this.rootLayout);
        }
        String displayName = LabelMapper.getDisplayName(this.messageKey);
        // Without a title key, the message text goes into the title view in white regular type and
        // the message view is hidden. The title is then connected to the content layout on two
        // matching sides.
        if (TextUtils.isEmpty(this.titleKey)) {
            this.titleView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
            IDnowCommonUtils.applyFont(getContext(), this.titleView, "regular");
            this.titleView.setText(displayName);
            this.messageView.setVisibility(8);
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(this.contentLayout);
            constraintSet2.connect(R.id.user_feedback_title, 3, R.id.user_feedback_content_layout, 3);
            constraintSet2.connect(R.id.user_feedback_title, 4, R.id.user_feedback_content_layout, 4);
            constraintSet2.applyTo(this.contentLayout);
        } else {
            this.titleView.setText(LabelMapper.getDisplayName(this.titleKey));
            this.messageView.setText(displayName);
            constraintSet.clone(this.rootLayout);
            double screenAspectRatio = IDnowCommonUtils.getScreenAspectRatio(getActivity());
            // The height share depends on the aspect ratio: below 1.6 gives 0.2, from 1.6 to under
            // 1.8 gives 0.25, and anything higher gives 0.2 again. A ratio of 1.7, for example,
            // gets 0.25.
            constraintSet.getConstraint(R.id.user_feedback_content_layout).layout.heightPercent = screenAspectRatio < 1.6d ? 0.2f : screenAspectRatio < 1.8d ? 0.25f : 0.2f;
            constraintSet.applyTo(this.rootLayout);
        }
        // The resolved display text is logged, not the key.
        InsightsLogger.recordEventWithMessage("UserFeedback*", displayName);
        // postDelayed takes duration as milliseconds; a missing duration argument reads as 0.
        this.messageView.postDelayed(new ResumeActivityRunnable(this), this.duration);
        InsightsLogger.recordEvent("User_Feedback screen shown");
        InsightsLogger.startEvent("TS_User feedback");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.idnow_fragment_user_feedback, viewGroup, false);
        this.titleView = (TextView) inflate.findViewById(R.id.user_feedback_title);
        this.messageView = (TextView) inflate.findViewById(R.id.user_feedback_message);
        this.titleView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        this.messageView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        IDnowCommonUtils.applyFont(getContext(), this.titleView, "bold");
        IDnowCommonUtils.applyFont(getContext(), this.messageView, "regular");
        this.rootLayout = (ConstraintLayout) inflate.findViewById(R.id.user_feedback_root_layout);
        this.contentLayout = (ConstraintLayout) inflate.findViewById(R.id.user_feedback_content_layout);
        return inflate;
    }

    /**
     * Closes the timed event opened at the end of onActivityCreated.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        InsightsLogger.endEvent("TS_User feedback");
    }
}
