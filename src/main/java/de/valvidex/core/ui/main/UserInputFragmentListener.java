/*
 * Adapter callback that, on each change of the answers, asks for the soft keyboard on the list and
 * enables the continue button only when every answer has a non-empty value.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import de.valvidex.core.data.InputAnswer;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;

public class UserInputFragmentListener implements AddressAdapter.ItemListener {
    public final UserInputFragment owner;

    public UserInputFragmentListener(UserInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInputsChanged(ArrayList<InputAnswer> answers) {
        InputMethodManager im = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(owner.addressList, InputMethodManager.SHOW_IMPLICIT);

        // Stops at the first empty value with the button disabled; for example, answers "a" then
        // "" enable and then disable it. An empty list leaves the button unchanged.
        for (InputAnswer answer : answers) {
            if (ValueUtils.isEmptyString(answer.value)) {
                owner.continueButton.setEnabled(false);
                return;
            }
            owner.continueButton.setEnabled(true);
        }
    }
}
