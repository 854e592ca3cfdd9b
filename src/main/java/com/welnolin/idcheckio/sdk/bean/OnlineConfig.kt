package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

import java.io.Serializable

/**
 * Configuration of the SDK to use online processing / to enable manual check from the studio.
 *
 * @property isReferenceDocument `true` if the document is a reference document [default `false`]
 * @property cisType [CISType] for cis process [default `null`]
 * @property folderUid Folder uid for attaching a document [default null]
 * @property biometricConsent Biometric consent [default `null`]
 * @property enableManualAnalysis Enable manual check [default `false`]
 * @property isIpsSession Is an ips session [default `false`]
 */
class OnlineConfig internal constructor(
    var isReferenceDocument: Boolean = false,
    var cisType: CISType? = null,
    var folderUid: String? = null,
    var biometricConsent: Boolean? = null,
    var enableManualAnalysis: Boolean = false
) : Serializable {
    /**
     * Set after construction, since it is not a constructor parameter; it still takes part in
     * equals and hashCode.
     */
    internal var isIpsSession: Boolean = false

    /**
     * Compares every field, including isIpsSession. When adding a field, update equals and
     * hashCode together so equal configs keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OnlineConfig
        if (isReferenceDocument != other.isReferenceDocument) return false
        if (cisType != other.cisType) return false
        if (folderUid != other.folderUid) return false
        if (enableManualAnalysis != other.enableManualAnalysis) return false
        if (isIpsSession != other.isIpsSession) return false
        if (biometricConsent != other.biometricConsent) return false
        return true
    }

    /**
     * Standard 31-multiplier combination; a null cisType, folderUid or biometricConsent
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = isReferenceDocument.hashCode()
        result = 31 * result + (cisType?.hashCode() ?: 0)
        result = 31 * result + (folderUid?.hashCode() ?: 0)
        result = 31 * result + enableManualAnalysis.hashCode()
        result = 31 * result + isIpsSession.hashCode()
        result = 31 * result + (biometricConsent?.hashCode() ?: 0)
        return result
    }

    /**
     * isIpsSession is left out, so two unequal configs can print the same text.
     */
    override fun toString(): String {
        return "OnlineConfig(" +
                "isReferenceDocument=$isReferenceDocument, " +
                "cisType=$cisType, " +
                "folderUid=$folderUid, " +
                "enableManualAnalysis=$enableManualAnalysis, " +
                "biometricConsent=$biometricConsent)"
    }
}
