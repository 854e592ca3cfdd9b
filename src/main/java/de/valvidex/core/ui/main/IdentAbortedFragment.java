/*
 * Shows the failure screen after an identification was aborted, picking its message from the
 * reason code in the arguments and showing the ident ID. When keepAbortScreen is not true,
 * onViewCreated starts a RestartTimer that, on finishing, opens the redirect link and finishes
 * with the result held in the static resultCallback; otherwise the close button is shown and the
 * screen stays. The retry button calls restartIdentification, which swaps the content for a
 * loading panel, cancels any pending timer and, when resultCallback is set, enqueues a new start
 * request. resultCallback is shared with RestartTimer and cleared when the view is destroyed.
 */
package de.valvidex.core.ui.main;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.IDnowConfig;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ResultCallback;
import de.valvidex.core.IDnowSDK;
import de.valvidex.core.SessionStartCallback;
import de.valvidex.core.data.rest.IDnowCancelReason;
import de.valvidex.core.data.rest.StartBodyRequest;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.network.NetworkConfig;
import de.valvidex.core.network.RestClient;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.CancelReasons;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import java.util.LinkedHashMap;

public class IdentAbortedFragment extends Fragment {
    /**
     * Bundle key that onViewCreated reads the cancel reason code from.
     */
    private static final String ARG_REASON_CODE = "reason_code";
    /**
     * find looks the fragment up by this tag, so it returns the fragment only if it was added
     * under the same tag.
     */
    private static final String FRAGMENT_TAG = "t";
    public ConstraintLayout loadingLayout;
    public TextView loadingTitleView;
    /**
     * True only when AppConfig.keepAbortScreen is TRUE; then no auto-finish timer is started and
     * the close button is shown.
     */
    public boolean restartEnabled;
    /**
     * Static, so it is shared with RestartTimer; the timer and restartIdentification both act only
     * while it is non-null.
     */
    public static ResultCallback resultCallback = null;
    public TextView finishTitleView = null;
    public TextView finishMessageView = null;
    public IDnowPrimaryButton closeButton = null;
    public TextView retryButton = null;
    public TextView identLabelView = null;
    public TextView identIdView = null;
    public TextView loadingDescriptionView = null;
    public LottieAnimationView loadingAnimation = null;
    /**
     * Null or empty keeps the generic failure message.
     */
    public String reasonCode = null;
    /**
     * Kept so a retry or a later onViewCreated can cancel the countdown before it fires.
     */
    public CountDownTimer retryTimer = null;

    /**
     * Returns null when no fragment holds FRAGMENT_TAG; if another fragment type holds it, the
     * cast throws ClassCastException.
     */
    public static IdentAbortedFragment find(BaseIDnowActivity baseActivity) {
        Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            return null;
        }
        return (IdentAbortedFragment) fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.idnow_fragment_ident_aborted, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the shared callback cleared, a still-running RestartTimer finishes without opening
        // the link or finishing the flow.
        resultCallback = null;
        // Hides the loading panel that restartIdentification shows; it is skipped when those views
        // were never bound.
        if (this.loadingLayout != null && this.loadingAnimation != null) {
            this.loadingLayout.setVisibility(8);
            this.loadingAnimation.setVisibility(8);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            this.reasonCode = getArguments().getString(ARG_REASON_CODE);
        }
        InsightsLogger.recordEvent("Ident Aborted shown");
        // A null setting counts as false, so by default the screen ends itself after a delay.
        Boolean bool = AppConfig.getInstance().keepAbortScreen;
        this.restartEnabled = bool != null && bool.booleanValue();
        if (!this.restartEnabled) {
            // Cancels a timer left from an earlier onViewCreated so that only one countdown runs
            // per fragment.
            if (this.retryTimer != null) {
                this.retryTimer.cancel();
                this.retryTimer = null;
            }
            Integer num = AppConfig.getInstance().abortScreenDuration;
            // When abortScreenDuration is unset the delay is 3000 ms; the 1000 ms tick has no
            // effect because RestartTimer.onTick is empty.
            this.retryTimer = new RestartTimer(num != null ? num.intValue() : 3000, 1000L).start();
        }
        this.finishTitleView = (TextView) view.findViewById(R.id.finish_title);
        this.finishMessageView = (TextView) view.findViewById(R.id.finish_message);
        this.closeButton = (IDnowPrimaryButton) view.findViewById(R.id.finish_btn_close);
        this.retryButton = (TextView) view.findViewById(R.id.btn_try_again);
        this.identIdView = (TextView) view.findViewById(R.id.ident_id);
        this.identLabelView = (TextView) view.findViewById(R.id.ident_label);
        // In unified ident mode the retry button is hidden, so the screen offers no retry path.
        if (IDnowSDK.isUnifiedIdent()) {
            this.retryButton.setVisibility(8);
        }
        LottieAnimationView failureImageView = (LottieAnimationView) view.findViewById(R.id.finish_imageView);
        LottieAnimations.loadAnimationWithFallback(failureImageView, "animation_error.json", "static_error.json", R.raw.idnow_static_icon_cancel);
        this.loadingLayout = (ConstraintLayout) view.findViewById(R.id.idnow_complex_loading_layout);
        this.loadingTitleView = (TextView) view.findViewById(R.id.complex_loading_title);
        this.loadingDescriptionView = (TextView) view.findViewById(R.id.complex_loading_description);
        this.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.complex_loading_image);
        IDnowCommonUtils.applyFont(requireActivity(), this.loadingTitleView, "bold");
        IDnowCommonUtils.applyFont(requireActivity(), this.loadingDescriptionView, "regular");
        this.finishTitleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.failureScreen.title", "Identification Not Submitted Successfully"));
        TextView textView = this.finishMessageView;
        IDnowCancelReason cancelReason = null;
        String messageLabelKey = "idnow.platform.failureScreen.message";
        // Searches the reason groups in the order written and stops at the first match; for
        // example, a code found only in documentReasons matches on the second lookup, and the
        // later groups are not searched.
        if (!TextUtils.isEmpty(this.reasonCode)) {
            String cancelReasonStr = this.reasonCode;
            IDnowCancelReason matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.identityReasons);
            if (matchedReason == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.documentReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.signingReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.selfieReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.videoReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.paymentReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.generalReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.timeoutReasons)) == null && (matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.technicalReasons)) == null) {
                matchedReason = CancelReasons.findReasonByCode(cancelReasonStr, CancelReasons.fraudReasons);
            }
            cancelReason = matchedReason;
            // A matched reason with a non-empty acknowledgement message replaces the message label
            // key; an unmatched code or an empty message keeps the generic key.
            if (cancelReason != null) {
                String customerMessageLabel = cancelReason.getAckMessage();
                String defaultLabelKey = messageLabelKey;
                if (!TextUtils.isEmpty(customerMessageLabel)) {
                    messageLabelKey = customerMessageLabel;
                } else {
                    messageLabelKey = defaultLabelKey;
                }
            }
        }
        // The English default shows whenever the chosen key has no label, including a key taken
        // from a cancel reason.
        textView.setText(LabelMapper.getLabelOrDefault(messageLabelKey, "Sorry, we were unable to verify your Identification."));
        this.closeButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.failureScreen.buttonFinish", "OK"));
        this.retryButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.failureScreen.buttonRetry", "Try again"));
        this.identLabelView.setText(LabelMapper.getLabelOrDefault("idnow.platform.failureScreen.identID", "Ident-ID"));
        this.finishTitleView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        this.finishMessageView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        this.identLabelView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        this.identIdView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(getContext(), this.finishTitleView, "bold");
        IDnowCommonUtils.applyFont(getContext(), this.finishMessageView, "regular");
        IDnowCommonUtils.applyFont(getContext(), this.identLabelView, "regular");
        IDnowCommonUtils.applyFont(getContext(), this.identIdView, "bold");
        // The first state set gets GRAY_2, and the empty state set, which matches any remaining
        // state, gets the primary button colour.
        this.retryButton.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)}));
        // Close is visible only on a kept screen, because otherwise the timer ends it.
        this.closeButton.setVisibility(this.restartEnabled ? 0 : 8);
        this.closeButton.setOnClickListener(new AbortClickListener());
        this.retryButton.setOnClickListener(v -> this.restartIdentification());
        TextView identIdView = this.identIdView;
        IDnowOrchestrator.getInstance();
        String identId;
        // The unified token is used in unified mode; otherwise it is the orchestrator's
        // transaction number, or a dash when the config or that number is null.
        if (IDnowSDK.isUnifiedIdent()) {
            identId = IDnowSDK.getUnifiedToken();
        } else {
            IDnowConfig config = IDnowOrchestrator.config;
            if (config != null && config.transactionNumber != null) {
                identId = config.transactionNumber;
            } else {
                identId = "-";
            }
        }
        identIdView.setText(identId);
    }

    /**
     * Replaces the screen content with a loading panel, cancels the auto-finish timer and then
     * asks the REST endpoint to start a new ident; the response goes to a SessionStartCallback
     * wrapping the shared result callback.
     */
    public final void restartIdentification() {
        InsightsLogger.recordEvent("Ident Aborted retry identification");
        // The panel is set up only while it is not already visible, so repeated calls do not
        // reload the animation; the steps after this block run on every call.
        if (this.loadingLayout != null && this.loadingLayout.getVisibility() != 0) {
            this.finishTitleView.setVisibility(8);
            this.finishMessageView.setVisibility(8);
            this.closeButton.setVisibility(8);
            this.retryButton.setVisibility(8);
            this.identLabelView.setVisibility(8);
            this.identIdView.setVisibility(8);
            this.loadingLayout.setVisibility(0);
            this.loadingAnimation.setVisibility(0);
            this.loadingTitleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.restartScreen.title", "Restarting identification"));
            this.loadingDescriptionView.setText(LabelMapper.getLabelOrDefault("idnow.platform.restartScreen.message", "Please wait while we setup your identification process!"));
            this.loadingTitleView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
            this.loadingDescriptionView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
            LottieAnimations.loadAnimation(this.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
        }
        // Cancelling the timer here keeps the countdown from finishing the flow while the restart
        // is pending.
        if (this.retryTimer != null) {
            this.retryTimer.cancel();
            this.retryTimer = null;
        }
        // Without a shared callback, for example after onDestroyView, only the loading panel is
        // shown and no request is sent.
        if (resultCallback != null) {
            ResultCallback callback = resultCallback;
            String transNum = IDnowOrchestrator.config.transactionNumber;
            String oldSessionId = callback.orchestrator.sessionId;
            // The transaction number and the previous session ID are passed as separate arguments
            // next to the body that the orchestrator builds.
            StartBodyRequest body = callback.orchestrator.buildStartBody();
            SessionStartCallback startCallback = new SessionStartCallback(callback);
            LinkedHashMap instances = NetworkConfig.configMap;
            NetworkCallHelper.enqueue(new RestClient(NetworkConfig.Endpoint.REST).api.startIdent(body, transNum, oldSessionId), startCallback);
        }
    }

    public interface Listener {}
}
