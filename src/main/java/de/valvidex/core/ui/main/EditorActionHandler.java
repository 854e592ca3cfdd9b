/*
 * Routes keyboard editor actions for two screens through one listener, picking behaviour by kind.
 * OTP codes are submitted on "done", and an address row's selection moves down one on "next". It
 * always returns false, so the default keyboard behaviour still runs after it.
 */
package de.valvidex.core.ui.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// kind 0 handles the OTP code field, any other kind an address input row
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                EnterOtpFragment enterOtpFragment = (EnterOtpFragment) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only a code of exactly 6 characters is submitted. Any other length leaves
                    // "done" to its default handling.
                    if (enterOtpFragment.codeField.getText().length() == 6) {
                        enterOtpFragment.submitCode();
                    }
                }
                break;
            default:
                AddressAdapter.InputViewHolder inputViewHolder = (AddressAdapter.InputViewHolder) target;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The same selection steps as AddressAdapter's own editor listener: the next
                    // row becomes selected, and the old and new rows are rebound so focus and
                    // highlight move.
                    int nextPosition = inputViewHolder.getAdapterPosition() + 1;
                    AddressAdapter adapter = inputViewHolder.getAdapter();
                    adapter.selectedPosition = nextPosition;

                    if (adapter.previousPosition >= 0) {
                        adapter.notifyItemChanged(adapter.previousPosition);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.previousPosition = adapter.selectedPosition;
                }
                break;
        }
        return false;
    }
}
