package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import java.io.Serializable

/**
 * Cis context
 *
 * @property folderUid Folder UID
 * @property documentUid Document UID
 * @property referenceTaskUid Reference task UID
 * @property referenceDocUid Reference doc UID
 * @property cisType CIS type
 * @property biometricConsent Biometric consent
 */
@Deprecated("To remove")
data class CISContext @JvmOverloads constructor(
    var folderUid: String? = null,
    var referenceTaskUid: String? = null,
    var referenceDocUid: String? = null,
    var cisType: CISType? = null,
    var biometricConsent: Boolean? = null
    ) : Serializable {

    /**
     * These sit outside the primary constructor, so the data class's equals, hashCode, toString
     * and copy ignore them.
     */
    internal var documentUid: String? = null
    internal var taskUid: String? = null
    internal var ipsSession = false
}
