/*
 * Registered as activity lifecycle callbacks, this clears window flag bit 8192 from each activity
 * when it is created, started and resumed. The other lifecycle events are left empty.
 */
package de.valvidex.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class SecureFlagClearingCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The flag is cleared again at start and resume, so an activity that sets it after
        // onCreate has it removed the next time it comes to the front.
        activity.getWindow().clearFlags(8192);
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getWindow().clearFlags(8192);
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getWindow().clearFlags(8192);
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }
}
