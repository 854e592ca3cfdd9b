/*
 * Watches a code input and enables one screen's confirming button only while the trimmed text is
 * exactly six characters long. Each constructor sets one of the two fragment fields and leaves the
 * other null, and afterTextChanged checks the OTP screen first.
 */
package de.valvidex.core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

import de.valvidex.core.dto.SessionData;
import de.valvidex.core.util.InsightsLogger;

public class CodeTextWatcher implements TextWatcher {
    public final SignCodeFragment fragment;
    public final EnterOtpFragment otpFragment;
    public CodeTextWatcher(SignCodeFragment fragment){
        this.fragment = fragment;
        this.otpFragment = null;
    }

    public CodeTextWatcher(EnterOtpFragment enterOtpFragment) {
        this.fragment = null;
        this.otpFragment = enterOtpFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (otpFragment != null) {
            this.otpFragment.submitButton.setEnabled(s.toString().trim().length() == 6);
            return;
        }
        String tan = s.toString().trim();
        if(tan.length() == 6){
            // Only the signing screen keeps the code: input such as " 123456 " is trimmed to
            // "123456" and stored in the shared session singleton before the button turns on.
            SessionData.getInstance().deviceModel = tan;
            InsightsLogger.recordEvent("Code entered");
            fragment.signButton.setEnabled(true);
        } else{
            fragment.signButton.setEnabled(false);
        }
    }

}
