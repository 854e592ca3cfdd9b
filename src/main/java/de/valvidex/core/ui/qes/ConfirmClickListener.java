/*
 * Handles the confirm-name tap: it logs the event and opens the privacy screen when
 * autoIdCheckEnabled is true, or the main IDnowActivity otherwise. Then it closes the name screen.
 */
package de.valvidex.core.ui.qes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.consent.IDnowPrivacyActivity;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.InsightsLogger;

public class ConfirmClickListener implements View.OnClickListener {
    public final IDnowQesNameConfirmingActivity activity;

    public ConfirmClickListener(final IDnowQesNameConfirmingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InsightsLogger.recordEvent("Confirm name_Confirm Button");
        Activity callingActivity = IDnowOrchestrator.getInstance().activity;
        Intent intent;
        // A null Boolean counts as disabled; the null check comes first, so unboxing cannot throw.
        Boolean isAutoIDCheckEnabled = AppConfig.getInstance().autoIdCheckEnabled;
        if (isAutoIDCheckEnabled != null && isAutoIDCheckEnabled) {
            intent = new Intent(activity, IDnowPrivacyActivity.class);
        } else {
            intent = new Intent(activity, IDnowActivity.class);
        }
        // When the orchestrator holds an activity, that activity starts the next screen, so the
        // result goes to it. Otherwise the name screen starts it itself. Both calls use request
        // code 0.
        if(callingActivity != null) {
            callingActivity.startActivityForResult(intent, 0);
        } else {
            activity.startActivityForResult(intent, 0);
        }
        activity.finish();
    }
}
