/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * Whether the session speaks its guidance.
 */
public class FaceTecVocalGuidanceCustomization {
    public enum VocalGuidanceMode {
        MINIMAL_VOCAL_GUIDANCE, FULL_VOCAL_GUIDANCE, NO_VOCAL_GUIDANCE
    }

    public VocalGuidanceMode mode = VocalGuidanceMode.MINIMAL_VOCAL_GUIDANCE;
}
