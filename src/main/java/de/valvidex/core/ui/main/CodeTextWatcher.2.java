package de.valvidex.core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the submit button in step with the code length as the user types.
 */
public class CodeTextWatcher implements TextWatcher {
    public final EnterOtpFragment fragment;

    public CodeTextWatcher(EnterOtpFragment enterOtpFragment) {
        this.fragment = enterOtpFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The text is trimmed first. For example, " 123456 " enables submit and "12345" disables
        // it.
        this.fragment.submitButton.setEnabled(editable.toString().trim().length() == 6);
    }
}
