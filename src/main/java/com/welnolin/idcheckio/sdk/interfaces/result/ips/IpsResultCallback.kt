/*
 * Serializable callback telling whether an IPS session succeeded, or failed with an ErrorMsg.
 */
package com.welnolin.idcheckio.sdk.interfaces.result.ips

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import java.io.Serializable

interface IpsResultCallback : Serializable {
    fun onIpsSessionSuccess()
    fun onIpsSessionFailure(errorMsg: ErrorMsg)
}
