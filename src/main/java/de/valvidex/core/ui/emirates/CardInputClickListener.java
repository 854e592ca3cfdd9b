/*
 * Routes clicks from the card input screen to one of three actions, chosen by the integer given at
 * construction: 0 saves the entered card data, 1 opens a date picker for the birth date field, and
 * any other value opens one for the expiry field. Each branch is wrapped in Dynatrace enter and
 * exit calls so that the click is tracked as a user action.
 */
package de.valvidex.core.ui.emirates;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CardInputClickListener implements View.OnClickListener {
    public final int action;
    public final IDnowEmiratesCardInputActivity activity;

    public CardInputClickListener(IDnowEmiratesCardInputActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 and 1 falls through to the expiry picker, not only 2.
        switch (this.action) {
            case 0:
                // Dynatrace user action tracking around the click handling
                Callback.onClick_ENTER(view);
                try {
                    activity.saveCardData();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            case 1:
                Callback.onClick_ENTER(view);
                try {
                    final IDnowEmiratesCardInputActivity.DatePickerFragment birthDatePicker =
                            new IDnowEmiratesCardInputActivity.DatePickerFragment();
                    // The target field must be set before show so that onDateSet knows which field
                    // to fill.
                    birthDatePicker.targetInput = activity.birthDateInput;
                    birthDatePicker.show(activity.getSupportFragmentManager(), "birthDatePicker");
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            default:
                Callback.onClick_ENTER(view);
                try {
                    final IDnowEmiratesCardInputActivity.DatePickerFragment expirationDatePicker =
                            new IDnowEmiratesCardInputActivity.DatePickerFragment();
                    expirationDatePicker.targetInput = activity.expirationDateInput;
                    expirationDatePicker.show(activity.getSupportFragmentManager(), "expDatePicker");
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
        }
    }
}
