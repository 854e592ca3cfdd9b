/*
 * Counts down 26 seconds in one-second steps. Each tick writes the remaining whole seconds into
 * the OTP fragment's counter text, and the resend wait ends through resetResendState.
 */
package de.valvidex.core.ui.main;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bforbank.android.R;

public class ResendCountDownTimer extends CountDownTimer {
    public final EnterOtpFragment fragment;

    public ResendCountDownTimer(EnterOtpFragment enterOtpFragment) {
        super(26000L, 1000L);
        this.fragment = enterOtpFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 25999 ms shows 25 and anything under 1000 ms shows 0.
        int seconds = (int) (millisUntilFinished / 1000);
        TextView counterText = this.fragment.counterText;
        // The text update is skipped when the counter view has not been set.
        if (counterText != null) {
            counterText.setText(this.fragment.requireContext().getString(R.string.idnow_timer_display, Integer.valueOf(seconds)));
        }
        // The resend state is reset here, on a tick that rounds down to 0 seconds, and
        // also in onFinish.
        if (seconds == 0) {
            this.fragment.resetResendState();
        }
    }

    /**
     * resetResendState guards against missing views, so a second call after a zero tick is
     * harmless.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.fragment.resetResendState();
    }
}
