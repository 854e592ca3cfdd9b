/*
 * Runs the signing-code screen. The user types a six-digit code, can ask for a new one once a
 * 30-second countdown ends, and submits it through the activity. onCreateView binds the views,
 * attaches a CodeTextWatcher and starts the first countdown. onActivityCreated fills in the
 * labels, inserts the phone number and registers a connection listener on the activity that
 * toggles the sign button. Sign and resend clicks both request ESIGNING_ENTER_OTP, but resend
 * first puts "RESEND" in the session field.
 */
package de.valvidex.core.ui.main;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

/**
 * eSigning: Display the SMS TAN entry screen
 */
public class SignCodeFragment extends Fragment implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public IDnowPrimaryButton signButton;
    public EditText codeInput;
    public TextView headerText;
    public TextView mainText;
    public TextView counterText;
    public TextView resendText;
    /**
     * True from startCountdown until the timer finishes or the view is destroyed. While true, taps
     * on the resend text are ignored.
     */
    public boolean countdownRunning = false;
    private CountDownTimer countDownTimer;
    /**
     * Kept so that onDestroy can release the same listener instance from the activity.
     */
    private ConnectionListener connectionListener;


    public SignCodeFragment() {
        super();
    }


    public final void startCountdown(){
        counterText.setVisibility(View.VISIBLE);
        countdownRunning = true;
        // The resend text is grey while the countdown runs.
        resendText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2));
        // Sets the label right away instead of waiting for the timer's first tick.
        updateCounter(30000L);
        // Ticks once per second over 30 seconds, passing the remaining milliseconds to
        // updateCounter.
        countDownTimer = new CountDownTimer(30000L, 1000L) {

            public void onTick(long millisUntilFinished) {
                updateCounter(millisUntilFinished);

            }

            public void onFinish() {
                // Only when both views are set does the countdown end. The counter hides, resend
                // becomes usable again, and its colour list turns grey when pressed and primary
                // otherwise.
                if(counterText != null && resendText != null){
                    counterText.setVisibility(View.GONE);
                    countdownRunning = false;
                    resendText.setTextColor(new ColorStateList(
                            new int[][]{
                                new int[]{android.R.attr.state_pressed}, // pressed
                                new int[]{} // default
                            },
                            new int[]{
                                ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2),
                                ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)
                            }
                    ));
                }
            }
        }.start();
    }

    public final void updateCounter(long ms) {
        // update UI
        if (null != counterText) {
            // Shows the remaining whole seconds as two digits after "0:". For example, 30000 ms
            // gives "0:30" and 9500 ms gives "0:09". The format assumes less than a minute is
            // left.
            counterText.setText("0:" + String.format("%02d", (int) (ms / 1000L)));
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        headerText.setText(LabelMapper
                .getLabelOrDefault("idnow.platform.qes.contract.sign.header", "Sign"));
        String mainTextString = LabelMapper
                .getLabelOrDefault("idnow.platform.qes.contract.sign.message", "We have sent a 6-digit code to this mobile number $(number)");
        // Replaces the $(number) placeholder with the session prefix, a space and the number. For
        // example, "+33" and "612345678" become "+33 612345678".
        mainTextString = mainTextString.replace("$(number)", SessionData.getInstance().phonePrefix +
                " " + SessionData.getInstance().phoneNumber);
        mainText.setText(mainTextString);

        codeInput.setHint(LabelMapper
                .getLabelOrDefault("idnow.platform.qes.contract.sign.codeHint", "Enter code here"));
        resendText.setText(LabelMapper
                .getLabelOrDefault("idnow.platform.qes.contract.sign.resendCodeButton", "Resend code"));
        signButton.setText(LabelMapper
                .getLabelOrDefault("idnow.platform.qes.contract.sign.signButton", "Sign documents"));

        Activity hostActivity = getActivity();
        IDnowActivity idNowActivity = (IDnowActivity) hostActivity;
        // The same listener is set as the activity's socket client and kept in this fragment. On
        // connection loss the sign button is disabled and a no-connection dialog is shown. On
        // restore the button is enabled again.
        idNowActivity.socketClient = connectionListener = new ConnectionListener() {
            @Override
            public void onConnectionLost() {
                if(SignCodeFragment.this.signButton != null){
                    SignCodeFragment.this.signButton.setEnabled(false);
                    ((IDnowActivity) hostActivity).showMessageDialog(SignCodeFragment.this.getResources().getString(R.string.idnow_platform_error_noConnection));
                }
            }
            @Override
            public void onConnectionRestored() {
                if(SignCodeFragment.this.signButton != null) {
                    SignCodeFragment.this.signButton.setEnabled(true);
                }
            }
        };

        InsightsLogger.recordEvent("Verification code Screen shown");
        InsightsLogger.startEvent("TS_Verification code screen");
    }

    @Override
    public final void onClick(final View v) {
        // The enter and exit calls wrap the handler in try/finally, so the exit is recorded even
        // if the handler throws.
        Callback.onClick_ENTER(v);
        try{
            final IDnowActivity idNowActivity = (IDnowActivity) requireActivity();
            if (v.getId() == R.id.button_sign) {
                // Checks the raw text length again, so the state request is only sent when six
                // characters are present.
                if(codeInput != null && codeInput.getText().length() == 6){
                    InsightsLogger.recordEvent("Verification code_Continue Button");
                    idNowActivity.handleStateRequest(SessionState.ESIGNING_ENTER_OTP);
                }
            } else if(v.getId() == R.id.resend_text){
                if(!countdownRunning){
                    InsightsLogger.recordEvent("Resend code clicked");
                    // Writes "RESEND" into the same session field the watcher fills with a typed
                    // code, instead of sending a code.
                    SessionData.getInstance().deviceModel = "RESEND";
                    idNowActivity.handleStateRequest(SessionState.ESIGNING_ENTER_OTP);
                    // Restarting the countdown blocks further resends for another 30 seconds.
                    startCountdown();
                }
            } else if(v.getId() == R.id.idnow_close_button){
                // The close button leaves this flow by sending the activity back to its root with
                // 0.
                idNowActivity.launchIntoRoot(idNowActivity, 0);
            }
        }finally{
            Callback.onClick_EXIT();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.idnow_fragment_qes_sign, container, false);

        headerText = (TextView) view.findViewById(R.id.header_text);
        IDnowCommonUtils.applyFont(getContext(), headerText, "regular");
        mainText = (TextView) view.findViewById(R.id.main_text);
        IDnowCommonUtils.applyFont(getContext(), mainText, "regular");



        codeInput = (EditText) view.findViewById(R.id.code);
        IDnowCommonUtils.applyFont(getContext(), codeInput, "regular");
        codeInput.addTextChangedListener(new CodeTextWatcher(this));

        resendText = (TextView) view.findViewById(R.id.resend_text);
        IDnowCommonUtils.applyFont(getContext(), resendText, "regular");
        resendText.setOnClickListener(this);

        counterText = (TextView) view.findViewById(R.id.counter_text);
        IDnowCommonUtils.applyFont(getContext(), counterText, "regular");


        // Started before signButton is looked up, which is fine because the countdown only touches
        // counterText and resendText, and both are already bound.
        startCountdown();

        signButton = (IDnowPrimaryButton) view.findViewById(R.id.button_sign);
        // Stays disabled until the watcher sees six characters.
        signButton.setEnabled(false);
        signButton.setOnClickListener(this);

        LottieAnimationView closeButton = (LottieAnimationView) view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from touching views of the destroyed layout.
        // Resetting the flag lets a recreated view accept a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countdownRunning = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the listener stored in onActivityCreated.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);

        InsightsLogger.endEvent("TS_Verification code screen");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only forces the button off. It is turned back on by the watcher or by
        // onConnectionRestored.
        if(!IDnowCommonUtils.isNetworkAvailable(getContext())){
            signButton.setEnabled(false);
        }
    }
}
