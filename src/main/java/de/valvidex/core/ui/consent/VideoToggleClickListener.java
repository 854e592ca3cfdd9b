/*
 * Lets a tap on the video-recording header text toggle the video checkbox. The header is set to
 * GONE when the session has no recording, so it cannot be tapped then.
 */
package de.valvidex.core.ui.consent;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class VideoToggleClickListener implements View.OnClickListener {

    public final IDnowPrivacyActivity activity;

    public VideoToggleClickListener(IDnowPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            this.activity.videoCheckBox.toggle();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
