/*
 * Lets a tap on the privacy header text toggle the privacy checkbox. The activity attaches this
 * listener only after assigning privacyCheckBox, so the field is set whenever it runs.
 */
package de.valvidex.core.ui.consent;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class PrivacyToggleClickListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public PrivacyToggleClickListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            this.activity.privacyCheckBox.toggle();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
