/*
 * Holds the orchestrator, activity and result captured when handleResult shows the abort screen;
 * the fields are final and set only in the constructor.
 */
package de.valvidex.core;

import android.app.Activity;

import de.valvidex.core.ui.main.IdentAbortedFragment;

public class ResultCallback implements IdentAbortedFragment.Listener {
    public final Activity activity;
    public final IDnowOrchestrator orchestrator;
    public final IDnowResult result;

    public ResultCallback(IDnowOrchestrator iDnowOrchestrator, Activity activity2, IDnowResult iDnowResult) {
        this.orchestrator = iDnowOrchestrator;
        this.activity = activity2;
        this.result = iDnowResult;
    }
}
