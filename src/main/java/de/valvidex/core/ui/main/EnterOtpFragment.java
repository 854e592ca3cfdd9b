/*
 * Runs the SMS code entry screen. A six-character code is sent as an OTP_CONFIRM message through
 * the orchestrator singleton, and a new code is requested with OTP_RESEND. onViewCreated finds,
 * styles and labels every view, then installs a connection listener on the host activity that
 * disables submit and resend when the connection drops and re-enables them when it returns.
 * onDestroyView releases that listener. cancelPendingWork tears down the resend countdown and both
 * popups.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.otpauth.OtpAuthOperation;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.OtpAuthStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.ui.views.PopupHelper;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class EnterOtpFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * cancelPendingWork cancels this timer and sets it to null, so null means no countdown is
     * pending.
     */
    public CountDownTimer resendTimer;
    public EditText codeField;
    public TextView counterText;
    public TextView headerText;
    public IDnowPrimaryButton submitButton;
    public LottieAnimationView successAnimation;
    public LottieAnimationView loadingAnimation;
    public LinearLayoutCompat resendHolder;
    public TextView mainText;
    public TextView resendText;
    public TextView resendDoneText;
    public TextView numberNotCorrectText;
    /**
     * While this is true, taps on the resend text are ignored. resetResendState clears it.
     */
    public boolean resendDisabled = false;
    /**
     * otpFailed and otpSent are cleared before each resend request is sent. wrongCode and timedOut
     * are cleared before each confirm.
     */
    public boolean otpFailed = false;
    public boolean otpSent = false;
    public boolean wrongCode = false;
    public boolean timedOut = false;
    /**
     * Each popup helper holds a handler with a scheduled dismiss runnable and a window reference,
     * and cancelPendingWork clears all three for both popups.
     */
    public final PopupHelper cancelPopup = new PopupHelper();
    public final PopupHelper errorPopup = new PopupHelper();
    /**
     * The listener is kept so that onDestroyView releases the same instance that onViewCreated
     * installed on the activity.
     */
    private ConnectionListener connectionListener;

    /**
     * The Lottie animation is started only when the loader switches from not visible to visible,
     * so repeated calls do not restart it. Hiding uses GONE, so the loader takes no layout space.
     * A missing view is ignored in both directions.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            View view = this.loadingAnimation;
            if (view != null && view.getVisibility() != 0) {
                this.loadingAnimation.setVisibility(0);
                LottieAnimations.loadAnimation(this.loadingAnimation, "animation_loading.json", R.raw.idnow_animation_loading);
                return;
            }
            return;
        }
        View loadingView = this.loadingAnimation;
        if (loadingView != null) {
            loadingView.setVisibility(8);
        }
    }

    /**
     * Stops work that could still fire after the screen is left. The resend countdown is cancelled
     * and dropped. For each popup, the pending auto-dismiss is removed from its handler, then the
     * window is dismissed and its reference cleared.
     */
    public final void cancelPendingWork() {
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.resendTimer = null;
        }
        PopupHelper popupHelper = this.cancelPopup;
        // The callback is removed first so that the delayed dismiss cannot run against a window
        // that is about to be released.
        popupHelper.handler.removeCallbacks(popupHelper.dismissRunnable);
        PopupWindow popupWindow = popupHelper.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupHelper.popupWindow = null;
        PopupHelper errorPopup = this.errorPopup;
        errorPopup.handler.removeCallbacks(errorPopup.dismissRunnable);
        PopupWindow errorPopupWindow = errorPopup.popupWindow;
        if (errorPopupWindow != null) {
            errorPopupWindow.dismiss();
        }
        errorPopup.popupWindow = null;
    }

    /**
     * Ends the resend wait: it hides the countdown text, allows resends again and restores the
     * resend text colours. It does nothing until both views exist, since the countdown timer can
     * also call it.
     */
    public final void resetResendState() {
        if (this.counterText != null && this.resendText != null) {
            this.counterText.setVisibility(View.GONE);
            this.resendDisabled = false;
            // The colour list gives GRAY_2 to the first state set and PRIMARY_BUTTON to the empty
            // state set, which matches every other state.
            this.resendText.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)}));
        }
    }

    /**
     * Sends only when the field holds exactly six characters; with five characters, for example,
     * nothing changes. Before the message goes out, it clears the wrong-code and timeout flags,
     * disables submit and shows the loader, so a second tap cannot send the same code again.
     */
    public final void submitCode() {
        if (this.codeField.getText().length() == 6) {
            this.wrongCode = false;
            this.timedOut = false;
            this.submitButton.setEnabled(false);
            setLoadingVisible(true);
            IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
            IDnowCommonUtils.hideKeyboard(requireActivity(), this.codeField);
            // The message carries ENTER_OTP as the state, OTP_CONFIRM as the operation and the
            // typed text as the code.
            OtpAuthStateData otpAuthStateData = new OtpAuthStateData(SessionState.ENTER_OTP, OtpAuthOperation.OTP_CONFIRM, this.codeField.getText().toString());
            iDnowActivity.getClass();
            IDnowOrchestrator.getInstance().sendMessage(otpAuthStateData);
        }
    }

    /**
     * Routes clicks by view id to submit, resend, close or the wrong-number link, inside the
     * Callback enter and exit hooks. Any other id does nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            BaseIDnowActivity baseIDnowActivity = (IDnowActivity) requireActivity();
            if (view.getId() == R.id.button_submit) {
                submitCode();
            } else if (view.getId() == R.id.resend_text) {
                if (!this.resendDisabled) {
                    IDnowCommonUtils.hideKeyboard(requireActivity(), this.codeField);
                    // The resend row is hidden and the loader shown while the request is out. The
                    // resend message carries an empty code.
                    this.resendHolder.setVisibility(View.GONE);
                    setLoadingVisible(true);
                    this.otpFailed = false;
                    this.otpSent = false;
                    OtpAuthStateData otpAuthStateData = new OtpAuthStateData(SessionState.ENTER_OTP, OtpAuthOperation.OTP_RESEND, "");
                    baseIDnowActivity.getClass();
                    IDnowOrchestrator.getInstance().sendMessage(otpAuthStateData);
                }
            } else if (view.getId() == R.id.idnow_close_button) {
                IDnowCommonUtils.hideKeyboard(requireActivity(), this.codeField);
                // Close hides the keyboard and returns the activity to its root, passing 0 as the
                // second argument.
                baseIDnowActivity.launchIntoRoot(baseIDnowActivity, 0);
            } else if (view.getId() == R.id.btn_number_not_correct) {
                // The fixed reason string is handed to the abort popup as the cancellation cause.
                AbortPopupFragment.showAbortPopup((BaseIDnowActivity) requireActivity(), "USER_CANCELLATION_INCORRECT_PHONE_NUMBER");
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.idnow_fragment_enter_otp, viewGroup, false);
    }

    /**
     * Releasing the listener stops the activity from calling into this fragment's views after they
     * are gone.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        IDnowActivity.releaseSocketClient(getActivity(), this.connectionListener);
    }

    /**
     * Returning to the screen without a network disables submit and resend. The connection
     * listener's restore callback turns them back on.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (!IDnowCommonUtils.isNetworkAvailable(getContext())) {
            this.submitButton.setEnabled(false);
            this.resendText.setEnabled(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.header_text);
        this.headerText = textView;
        IDnowCommonUtils.applyFont(getContext(), textView, "medium");
        this.mainText = (TextView) view.findViewById(R.id.main_text);
        IDnowCommonUtils.applyFont(getContext(), this.mainText, "regular");
        this.mainText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        EditText editText = (EditText) view.findViewById(R.id.code);
        this.codeField = editText;
        Context requireContext = requireContext();
        Drawable background = editText.getBackground();
        // The rounded corners, fill colour and 1px stroke are applied only when the field's
        // background is a GradientDrawable; any other background is left unchanged.
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            // The corner radius comes from AppConfig in dp and is converted to pixels for the
            // drawable.
            gradientDrawable.setCornerRadius(IDnowCommonUtils.dpToPx(requireContext, AppConfig.getInstance().getCornerRadius()));
            gradientDrawable.setColor(ContextCompat.getColor(requireContext, R.color.idnow_seach_field_bg));
            gradientDrawable.setStroke(1, ContextCompat.getColor(requireContext, R.color.idnow_dark_gray));
        }
        IDnowCommonUtils.applyFont(getContext(), this.codeField, "regular");
        this.codeField.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_1));
        // Both the text watcher and the editor-action handler hold this fragment as their target.
        this.codeField.addTextChangedListener(new CodeTextWatcher(this));
        this.codeField.setOnEditorActionListener(new EditorActionHandler(this, 0));
        TextView resendText = (TextView) view.findViewById(R.id.resend_text);
        this.resendText = resendText;
        IDnowCommonUtils.applyFont(getContext(), resendText, "medium");
        this.resendText.setOnClickListener(this);
        TextView counterText = (TextView) view.findViewById(R.id.counter_text);
        this.counterText = counterText;
        IDnowCommonUtils.applyFont(getContext(), counterText, "regular");
        IDnowPrimaryButton iDnowPrimaryButton = (IDnowPrimaryButton) view.findViewById(R.id.button_submit);
        this.submitButton = iDnowPrimaryButton;
        // Submit starts enabled only if the field already holds six characters, such as text
        // restored with the view.
        iDnowPrimaryButton.setEnabled(this.codeField.getText().length() == 6);
        this.submitButton.setOnClickListener(this);
        this.resendHolder = (LinearLayoutCompat) view.findViewById(R.id.resend_holder);
        TextView resendDoneText = (TextView) view.findViewById(R.id.resend_done_text);
        this.resendDoneText = resendDoneText;
        resendDoneText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
        IDnowCommonUtils.applyFont(getContext(), this.resendDoneText, "regular");
        TextView numberNotCorrectText = (TextView) view.findViewById(R.id.btn_number_not_correct);
        this.numberNotCorrectText = numberNotCorrectText;
        IDnowCommonUtils.applyFont(getContext(), numberNotCorrectText, "medium");
        this.numberNotCorrectText.setTextColor(new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2), ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)}));
        this.numberNotCorrectText.setOnClickListener(this);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(lottieAnimationView, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(lottieAnimationView, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        lottieAnimationView.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        lottieAnimationView.setOnClickListener(this);
        this.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.image_loading);
        this.successAnimation = (LottieAnimationView) view.findViewById(R.id.image_success);
        // The screen starts in the ready-to-resend state, with no countdown shown.
        resetResendState();
        requireActivity().getWindow().setSoftInputMode(48);
        this.headerText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.title", "Let’s start by verifying your number"));
        // The {phoneNumber} placeholder is replaced with SessionData's userId.
        this.mainText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.subtitle", "Please enter the verification code you received via SMS to the number {phoneNumber}.").replace("{phoneNumber}", SessionData.getInstance().userId));
        this.resendText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.resend", "Resend code"));
        this.submitButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.submit", "Submit"));
        // The listener built next is stored both in this fragment and as the activity's
        // socketClient. The activity therefore delivers connection changes here until
        // onDestroyView releases it.
        this.numberNotCorrectText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.abort", "My phone number is not correct"));
        ((IDnowActivity) requireActivity()).socketClient = this.connectionListener = new ConnectionListener() {
            // On loss, both controls are disabled and a no-connection dialog is shown. Nothing
            // happens if the views were never set.
            @Override // de.valvidex.core.network.ConnectionListener
            public final void onConnectionLost() {
                if (EnterOtpFragment.this.submitButton != null && EnterOtpFragment.this.resendText != null) {
                    EnterOtpFragment.this.submitButton.setEnabled(false);
                    EnterOtpFragment.this.resendText.setEnabled(false);
                    ((IDnowActivity) EnterOtpFragment.this.requireActivity()).showMessageDialog(EnterOtpFragment.this.getResources().getString(R.string.idnow_platform_error_noConnection));
                }
            }

            // Submit comes back only when the field holds six characters and the loader is not
            // visible, so a request still in progress is not sent again. A five-character code or
            // a visible loader keeps submit disabled. Resend is re-enabled whenever the views
            // exist.
            @Override // de.valvidex.core.network.ConnectionListener
            public final void onConnectionRestored() {
                if (EnterOtpFragment.this.submitButton != null && EnterOtpFragment.this.codeField != null && EnterOtpFragment.this.loadingAnimation != null && EnterOtpFragment.this.resendText != null) {
                    IDnowPrimaryButton submitButton = EnterOtpFragment.this.submitButton;
                    boolean submitEnabled = false;
                    if (EnterOtpFragment.this.codeField.getText().length() == 6 && EnterOtpFragment.this.loadingAnimation.getVisibility() != 0) {
                        submitEnabled = true;
                    }
                    submitButton.setEnabled(submitEnabled);
                    EnterOtpFragment.this.resendText.setEnabled(true);
                }
            }
        };
    }
}
