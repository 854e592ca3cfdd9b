/*
 * Text watcher on the phone number field of ConfirmPhoneFragment that re-evaluates the confirm
 * button after each edit, combining the current network availability with the new text. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package de.valvidex.core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

import de.valvidex.core.util.IDnowCommonUtils;

public class PhoneTextWatcher implements TextWatcher {
    public final ConfirmPhoneFragment fragment;

    public PhoneTextWatcher(ConfirmPhoneFragment confirmPhoneFragment) {
        this.fragment = confirmPhoneFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        ConfirmPhoneFragment confirmPhoneFragment = this.fragment;
        // Network availability is read fresh on each edit, so the button reflects both the text
        // and the current connection.
        confirmPhoneFragment.updateConfirmButton(IDnowCommonUtils.isNetworkAvailable(confirmPhoneFragment.getContext()));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
