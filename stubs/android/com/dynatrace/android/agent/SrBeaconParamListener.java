// Stand-in for the Dynatrace RUM agent (not served): takes the session replay parameter for the session's beacons.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.data.Session;

public interface SrBeaconParamListener {
    void onSrParameterCalculated(Session session, String srParameter);
}
