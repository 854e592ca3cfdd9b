/*
 * Runnable that asks the activity to show its position hint.
 */
package de.valvidex.core.ui;

public class IDnowActivityRefresher implements Runnable {
    public final IDnowActivity activity;

    public IDnowActivityRefresher(IDnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showPositionHint();
    }
}
