/*
 * Shows the abort screen where the user picks why they are cancelling, then closes it and passes
 * the choice on. onCreateView fills the title, subtitle and message from labels. It builds the
 * reason list from the static lists in CancelReasons, based on the host activity's current session
 * step, and wires the finish and retry buttons to AbortReasonClickListener with actions 0 and 1.
 * The public fields hasReason, selectedReason and cancelLabel are read by cancelIdentification,
 * which logs the outcome, removes this fragment and then hands selectedReason to the listener.
 * onActivityCreated and onDestroy open and close one timed analytics event around the screen's
 * life.
 */
package de.valvidex.core.ui.main;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import java.util.ArrayList;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.rest.IDnowCancelReason;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.CancelReasons;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;

public class AbortReasonFragment extends Fragment implements ReasonAdapter.ReasonListener {
    public static final int DEFAULT_VALUE = 0x0;

    public AbortReasonListener listener;

    public IDnowPrimaryButton finishButton;

    public boolean hasReason;

    public String selectedReason = "";

    public String cancelLabel = "";

    /**
     * Looks the fragment up with its simple class name as the tag. It returns null when nothing
     * was added under that tag, and the cast needs whatever sits under that tag to be this class.
     */
    public static AbortReasonFragment findFragment(BaseIDnowActivity activity) {
        return (AbortReasonFragment) activity.getSupportFragmentManager().findFragmentByTag(AbortReasonFragment.class.getSimpleName());
    }

    @Override
    public final @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idnow_fragment_cancel_feedback, container, false);

        TextView titleText = view.findViewById(R.id.title_text);
        titleText.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.title"));
        IDnowCommonUtils.applyFont(getContext(), titleText, "medium");

        TextView subtitleText = view.findViewById(R.id.subtitle_text);
        subtitleText.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.subtitle"));
        IDnowCommonUtils.applyFont(getContext(), subtitleText, "medium");

        TextView messageText = view.findViewById(R.id.message_text);
        messageText.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.message"));
        IDnowCommonUtils.applyFont(getContext(), messageText, "regular");

        RecyclerView reasonList = (RecyclerView) view.findViewById(R.id.list_reasons);
        reasonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        reasonList.setItemAnimator(new DefaultItemAnimator());
        reasonList.addItemDecoration(new DividerItemDecoration(reasonList.getContext(), DividerItemDecoration.VERTICAL));

        // The adapter reports back through this fragment, which implements
        // ReasonAdapter.ReasonListener.
        ReasonAdapter adapter = new ReasonAdapter(getContext());
        adapter.listener = this;

        // The host activity decides the session step. The name-confirming activity and the
        // Emirates NFC activity each get a fixed step, an IDnowActivity gives its currentState,
        // and any other host leaves it null.
        FragmentActivity activity = getActivity();
        SessionState state = null;
        if (activity instanceof IDnowQesNameConfirmingActivity) {
            state = SessionState.ESIGNING_INPUT_MOBILE_NUMBER;
        } else if (activity instanceof IDnowEmiratesNfcActivity) {
            state = SessionState.START_NFC_COMPONENT;
        } else if (activity instanceof IDnowActivity) {
            state = ((IDnowActivity) activity).currentState;
        }

        ArrayList<IDnowCancelReason> reasons;
        // With no step, the adapter gets CancelReasons.identityReasons itself rather than a copy.
        if (state == null) {
            reasons = CancelReasons.identityReasons;
        } else {
            // Reasons for the current step first, followed by the general ones
            CancelReasons.otherReasons = new ArrayList<IDnowCancelReason>();
            // Each group of states copies one category list into otherReasons with clone(), which
            // makes a shallow copy, so the addAll below grows the copy and never the category
            // list. When the matching list is null, or the state matches no case, otherReasons
            // stays empty and only the identity reasons appear. For example, FRONT_OCR with three
            // document reasons and two identity reasons gives five rows, with the document reasons
            // first.
            switch(state) {
                case SHOW_FRONT_OCR_INSTRUCTION: case SHOW_BACK_OCR_INSTRUCTION:
                case FRONT_SEGMENTATION: case FRONT_CLASSIFICATION: case FRONT_SUB_CLASSIFICATION:
                case FRONT_MANUAL_CLASSIFICATION: case FRONT_TRACKING_CONFIRMATION:
                case FRONT_DOCUMENT_IMAGE_CAPTURE: case FRONT_OCR:
                case BACK_SEGMENTATION: case BACK_CLASSIFICATION: case BACK_SUB_CLASSIFICATION:
                case BACK_TRACKING_CONFIRMATION: case BACK_DOCUMENT_IMAGE_CAPTURE: case BACK_OCR:
                case OCR_CONFIRMATION:
                    if (CancelReasons.documentReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.documentReasons.clone();
                    }
                    break;
                case SHOW_FRONT_SECURITY_INSTRUCTION: case FRONT_SECURITY_FEATURE:
                case BACK_SECURITY_FEATURE:
                    if (CancelReasons.signingReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.signingReasons.clone();
                    }
                    break;
                case SHOW_LIVENESS_INSTRUCTION: case SHOW_FACETEC_INSTRUCTION:
                case SHOW_FACE_COMPARISON_INSTRUCTION:
                case FACE_FRONTAL_IMAGE_VERIFICATION: case FACE_COMPARISON:
                case FACE_LOOKLEFT_IMAGE_VERIFICATION: case FACE_LOOKRIGHT_IMAGE_VERIFICATION:
                case FACE_LIVENESS: case FACETEC_LIVENESS:
                    if (CancelReasons.selfieReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.selfieReasons.clone();
                    }
                    break;
                case SHOW_DOCUMENT_INSTRUCTION: case START_DOCUMENT_COMPONENT:
                case SHOW_DOCUMENT_DATA_INPUT: case SUBMIT_DOCUMENT_DATA_INPUT:
                case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE: case DOCUMENT_IMAGE_CONFIRMATION:
                case FINISH_DOCUMENT_COMPONENT:
                    if (CancelReasons.videoReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.videoReasons.clone();
                    }
                    break;
                case START_NFC_COMPONENT: case NFC_MRZ_SCANNING: case DOCUMENT_SUPPORTS_NFC:
                case GENERATE_OAUTH_TOKEN: case NFC_DATA_VERIFICATION:
                case START_EMIRATES_NFC_COMPONENT: case EMIRATES_NFC_DATA_PROCESS:
                    if (CancelReasons.paymentReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.paymentReasons.clone();
                    }
                    break;
                case ESIGNING_INPUT_MOBILE_NUMBER: case ESIGNING_GET_APPROVAL_PHRASES:
                case ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS: case ESIGNING_ENTER_OTP:
                case ESIGNING_SIGNING_SUBMITTED:
                    if (CancelReasons.generalReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.generalReasons.clone();
                    }
                    break;
                case BANKTRANSFER_START: case BANKTRANSFER_END:
                    if (CancelReasons.timeoutReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.timeoutReasons.clone();
                    }
                    break;
                case ENTER_OTP:
                    if (CancelReasons.technicalReasons != null) {
                        CancelReasons.otherReasons = (ArrayList<IDnowCancelReason>) CancelReasons.technicalReasons.clone();
                    }
                    break;
            }
            // otherReasons is static and gets a new list on each build that has a step, so the
            // list handed to the adapter stays reachable through CancelReasons until the next such
            // build.
            CancelReasons.otherReasons.addAll(CancelReasons.identityReasons);
            reasons = CancelReasons.otherReasons;
        }

        // The reasons are set before the adapter is attached, so the list has them from its first
        // layout.
        adapter.reasons = reasons;
        adapter.notifyDataSetChanged();

        reasonList.setAdapter(adapter);

        // hasReason is reset on every view build. With AppConfig's isEnabledO() on, the finish
        // button starts disabled; otherwise it starts enabled.
        hasReason = false;
        finishButton = view.findViewById(R.id.finish_button);
        finishButton.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.buttonFinish"));
        // Action 0 on finish and 1 on retry tell the shared AbortReasonClickListener which button
        // was tapped.
        finishButton.setOnClickListener(new AbortReasonClickListener(this, 0));
        if (AppConfig.getInstance().isEnabledO()) {
            finishButton.setEnabled(false);
        } else {
            finishButton.setEnabled(true);
        }

        TextView retryButton = view.findViewById(R.id.back_button);
        retryButton.setText(LabelMapper.getDisplayName("idnow.platform.abortScreen.buttonRetry"));
        // State sets are matched in order and the empty set matches any state, so the pressed
        // entry must come first: GRAY_2 while pressed, PRIMARY_BUTTON otherwise.
        retryButton.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)}));
        retryButton.setOnClickListener(new AbortReasonClickListener(this, 1));
        return view;
    }


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InsightsLogger.recordEvent("Abort_Reason screen shown");
        // Starts the timed event that onDestroy ends, and the two event names must stay identical
        // for the pair to match.
        InsightsLogger.startEvent("TS_Abort_Reason Screen");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InsightsLogger.endEvent("TS_Abort_Reason Screen");
    }

    /**
     * With isEnabledO() on, or when hasReason is true, the logged event carries cancelLabel;
     * otherwise a cancel-without-reason event is logged.
     */
    public final void cancelIdentification() {
        if (AppConfig.getInstance().isEnabledO()) {
            InsightsLogger.recordEventWithMessage("Abort_Reason Cancel identification button", cancelLabel);
        } else {
            if (hasReason) {
                InsightsLogger.recordEventWithMessage("Abort_Reason Cancel identification button", cancelLabel);
            } else {
                InsightsLogger.recordEvent("Abort_Reason: Cancel without reason");
            }
        }
        // The host must be a BaseIDnowActivity for this cast. The fragment is removed before the
        // listener runs, and selectedReason is still the empty string if nothing set it.
        FragmentNavigator.removeFragment((BaseIDnowActivity) getActivity(), AbortReasonFragment.class);
        // Without a listener the screen only closes and no reason is passed on.
        if (listener != null) {
            listener.onAbortWithReason(selectedReason);
        }
    }

    /**
     * Callbacks to the host; of the two, cancelIdentification calls only onAbortWithReason.
     */
    public interface AbortReasonListener {

        void onAbort();

        void onAbortWithReason(String reason);
    }
}
