/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

import java.io.Serializable;

/**
 * The outcome of a liveness session: its status, the face scan and the audit trail images, all
 * Base64.
 */
public class FaceTecSessionResult implements Serializable {
    private final FaceTecSessionStatus status;
    private final String faceScanBase64;
    private final String[] auditTrailCompressedBase64;
    private final String[] lowQualityAuditTrailCompressedBase64;

    FaceTecSessionResult(FaceTecSessionStatus status, String faceScanBase64, String[] auditTrail, String[] lowQualityAuditTrail) {
        this.status = status;
        this.faceScanBase64 = faceScanBase64;
        this.auditTrailCompressedBase64 = auditTrail;
        this.lowQualityAuditTrailCompressedBase64 = lowQualityAuditTrail;
    }

    public FaceTecSessionStatus getStatus() {
        return status;
    }

    public String getFaceScanBase64() {
        return faceScanBase64;
    }

    public String[] getAuditTrailCompressedBase64() {
        return auditTrailCompressedBase64;
    }

    public String[] getLowQualityAuditTrailCompressedBase64() {
        return lowQualityAuditTrailCompressedBase64;
    }
}
