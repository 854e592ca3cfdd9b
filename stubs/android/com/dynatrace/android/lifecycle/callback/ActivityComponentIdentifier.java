// Stand-in for the Dynatrace RUM agent (not served): names an activity for the agent.
package com.dynatrace.android.lifecycle.callback;

import android.app.Activity;

public final class ActivityComponentIdentifier {
    public String identify(Activity activity) {
        return activity.getComponentName().flattenToShortString();
    }
}
