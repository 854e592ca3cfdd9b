package com.solraren.android.sdk;

/**
 * Tells the device's network state.
 */
public interface NetworkStateProvider {
    int getNetworkState();
}
