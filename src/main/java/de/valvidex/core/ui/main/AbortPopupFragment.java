/*
 * Shows a confirmation popup for aborting the identification, added over a BaseIDnowActivity
 * through FragmentNavigator with the abort reason stored in its arguments under "reason_code".
 * onViewCreated reads that code back, sets the title, content and both button labels through
 * LabelMapper, and takes the content text from the matching fraud cancel reason's confirmation
 * message or from a generic fallback label. The dismiss button gets an AbortPopupClickListener and
 * the confirm button an AbortYesClickListener, which removes the popup and reports to the listener
 * field. The "TS_Abort_popup" timed event is started in onViewCreated and ended in onDestroy, so
 * the two calls must stay paired.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.core.data.rest.IDnowCancelReason;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.util.CancelReasons;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;

public class AbortPopupFragment extends Fragment {
    public static final int defaultCode = 0;
    /**
     * Receives onAbortConfirmed when the confirm button is tapped; if it is null the popup is only
     * removed and nothing is reported.
     */
    public AbortCallback listener;
    /**
     * Filled from the arguments in onViewCreated; it stays null on a fresh fragment that was given
     * no arguments.
     */
    public String reasonCode;

    public interface AbortCallback {

        /**
         * Called after the popup has been removed, with the stored reason code and Boolean.TRUE as
         * runOffRecord.
         */
        void onAbortConfirmed(String reasonCode, Boolean runOffRecord);
    }

    /**
     * Does the same as showAbortPopup but adds the popup to a container chosen by the caller
     * instead of the activity root; the argument key must match the one read in onViewCreated.
     */
    public static void showInContainer(
            BaseIDnowActivity activity, int containerId, String reasonCode) {
        Bundle arguments = new Bundle();
        String argKey = "reason_code";
        arguments.putString(argKey, reasonCode);

        Class<AbortPopupFragment> klass = AbortPopupFragment.class;

        int settings = 0;

        FragmentNavigator.addFragment(
                activity,
                containerId,
                klass,
                arguments,
                true,
                0,
                settings
        );
    }

    /**
     * Entry point used by ActionClickListener and QesApprovalFragment; the popup goes into
     * R.id.activity_idnow_root with the back-stack flag set.
     */
    public static void showAbortPopup(BaseIDnowActivity activity, String reasonCode) {
        boolean addToBackStack = true;
        Bundle arguments = new Bundle();
        String argKey = "reason_code";
        arguments.putString(argKey, reasonCode);

        Class<AbortPopupFragment> fragmentClass = AbortPopupFragment.class;

        FragmentNavigator.addFragment(
                activity,
                R.id.activity_idnow_root,
                fragmentClass,
                arguments,
                addToBackStack,
                0,
                0);
    }

    @Nullable @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_abort_popup, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String reasonKey = "reason_code";

        // Without arguments, reasonCode keeps its previous value, so the reason lookup below gets
        // that value.
        if (this.getArguments() != null) {
            this.reasonCode = this.getArguments().getString(reasonKey);
        }

        String recordKey = "Abort_popup shown";
        InsightsLogger.recordEvent(recordKey);

        String startKey = "TS_Abort_popup";
        // Opens the timing that onDestroy closes under the same key.
        InsightsLogger.startEvent(startKey);

        TextView confirmationTitle = view.findViewById(R.id.confirmation_title);

        String fontStyle = "medium";
        IDnowCommonUtils.applyFont(this.getContext(), confirmationTitle, fontStyle);

        String titleKey = "idnow.platform.abort.dialog.title";

        String textTitle = LabelMapper.getDisplayName(titleKey);
        confirmationTitle.setText(textTitle);

        TextView contentText = view.findViewById(R.id.confirmation_content);
        IDnowCommonUtils.applyFont(this.getContext(), contentText, "regular");

        String codeValue = this.reasonCode;
        // Only fraudReasons are searched; a code not found there leaves the key empty, and the
        // generic content text is shown instead.
        IDnowCancelReason reason =
                CancelReasons.findReasonByCode(codeValue, CancelReasons.fraudReasons);
        String confirmationMessageKey = "";
        if (reason != null) {
            confirmationMessageKey = reason.getConfirmationMessage();
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a matched reason whose
        // confirmation message is null also falls back.
        if (!TextUtils.isEmpty(confirmationMessageKey)) {
            String message = LabelMapper.getDisplayName(confirmationMessageKey);

            // Only the incorrect-phone-number reason fills the {phoneNumber} placeholder with
            // SessionData's userId; for example "Call {phoneNumber}" becomes "Call " followed by
            // the userId. All other messages are shown unchanged.
            boolean containsPhone =
                    "USER_CANCELLATION_INCORRECT_PHONE_NUMBER".equals(this.reasonCode);

            String phone = containsPhone
                    ? message.replace("{phoneNumber}", SessionData.getInstance().userId)
                    : message;
            contentText.setText(phone);
        } else {
            String fallbackKey = "idnow.platform.abort.dialog.content";

            String fallbackText = LabelMapper.getDisplayName(fallbackKey);
            contentText.setText(fallbackText);
        }

        TextView noButton = view.findViewById(R.id.no_button);
        String noLabelKey = "idnow.platform.abort.dialog.dismiss";

        String noLabel = LabelMapper.getDisplayName(noLabelKey);
        noButton.setText(noLabel);
        noButton.setOnClickListener(new AbortPopupClickListener(this));

        TextView yesButton = view.findViewById(R.id.yes_button);
        String yesLabelKey = "idnow.platform.abort.dialog.cancelIdent";

        String yesLabel = LabelMapper.getDisplayName(yesLabelKey);
        yesButton.setText(yesLabel);
        yesButton.setOnClickListener(new AbortYesClickListener(this));

        Context ctx = this.getContext();
        // Both buttons get 5dp of horizontal and 4dp of vertical padding, converted to pixels for
        // the current screen density.
        int five = IDnowCommonUtils.dpToPx(ctx, 5);
        int four = IDnowCommonUtils.dpToPx(ctx, 4);
        noButton.setPadding(five, four, five, four);

        int four2 = IDnowCommonUtils.dpToPx(ctx, 4);
        yesButton.setPadding(five, four2, five, four2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the timing opened in onViewCreated; because this runs in onDestroy, it covers the
        // whole life of the fragment.
        String insightsKey = "TS_Abort_popup";
        InsightsLogger.endEvent(insightsKey);
    }
}
