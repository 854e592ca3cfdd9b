/*
 * Implements the network-state provider through an ACCESS_NETWORK_STATE permission check, and
 * getNetworkState never returns normally.
 */
package com.solraren.android.sdk;

import android.Manifest;

public final class NetworkPermissionProbe implements NetworkStateProvider {
    @Override
    public final int getNetworkState() {
        PermissionChecker.hasPermission(null, Manifest.permission.ACCESS_NETWORK_STATE);
        throw null;
    }
}
