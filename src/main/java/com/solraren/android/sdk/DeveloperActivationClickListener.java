/*
 * Handles the confirm tap on the developer activation screen by hashing the typed password through
 * HashedText and comparing the result with a fixed hash. A match turns on the developer-mode and
 * verbose-log preferences, returns RESULT_OK and closes the activity. A mismatch only shows a
 * toast and leaves the screen open.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.internal.features.clientmode.ui.developer.DeveloperActivationActivity;
import com.dynatrace.android.callback.Callback;

public final class DeveloperActivationClickListener implements View.OnClickListener {

    public final DeveloperActivationActivity activity;
    public final EditText passwordField;

    public DeveloperActivationClickListener(DeveloperActivationActivity activity,
                                     EditText passwordField) {
        this.activity = activity;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        // Callback.onClick_ENTER and Callback.onClick_EXIT bracket the click. Because onClick_EXIT is in finally, it runs even if
        // the handler throws.
        Callback.onClick_ENTER(view);
        try {
            final DeveloperActivationActivity activity = this.activity;

            // The field is read at each click, so an empty field is hashed and compared like any
            // other input.
            String passwordHash = passwordField.getText().toString();
            final boolean isCorrectPasswordHash =
                    "697f826c03c631a2bd62e8de478254e8".equals(new HashedText(passwordHash).hash);
            if (isCorrectPasswordHash) {
                // Both preferences are switched on together, and a later mismatch never switches
                // either of them off.
                activity.preferencesHolder.preferencesStore.putBoolean(PreferencesKey.DEVELOPER_MODE_ACTIVATION_STATE, true);
                activity.preferencesHolder.preferencesStore.putBoolean(PreferencesKey.VERBOSE_LOG, true);

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // display an error
                Toast.makeText(activity,"Invalid password.", Toast.LENGTH_SHORT).show();
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
