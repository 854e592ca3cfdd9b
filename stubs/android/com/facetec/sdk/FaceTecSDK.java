/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import android.content.Context;

/**
 * Set-up of the liveness SDK. The stand-in checks that a device key and a public key are given.
 */
public final class FaceTecSDK {

    static FaceTecCustomization customization = new FaceTecCustomization();
    static FaceTecCustomization lowLightCustomization;
    static FaceTecCustomization dynamicDimmingCustomization;

    private FaceTecSDK() {
    }

    public abstract static class InitializeCallback {
        public abstract void onCompletion(boolean successful);
    }

    public static void initializeInDevelopmentMode(Context context, String deviceKeyIdentifier, String publicKey, InitializeCallback callback) {
        callback.onCompletion(context != null && deviceKeyIdentifier != null && !deviceKeyIdentifier.isEmpty()
                && publicKey != null && publicKey.contains("PUBLIC KEY"));
    }

    public static void initializeInProductionMode(Context context, String productionKey, String deviceKeyIdentifier, String publicKey, InitializeCallback callback) {
        callback.onCompletion(productionKey != null && !productionKey.isEmpty() && context != null
                && deviceKeyIdentifier != null && !deviceKeyIdentifier.isEmpty() && publicKey != null && publicKey.contains("PUBLIC KEY"));
    }

    public static void setCustomization(FaceTecCustomization value) {
        customization = value;
    }

    public static void setLowLightCustomization(FaceTecCustomization value) {
        lowLightCustomization = value;
    }

    public static void setDynamicDimmingCustomization(FaceTecCustomization value) {
        dynamicDimmingCustomization = value;
    }
}
