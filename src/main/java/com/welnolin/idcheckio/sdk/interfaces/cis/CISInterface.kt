/*
 * Callbacks reporting a CIS operation's success with optional data, or its failure.
 */
package com.welnolin.idcheckio.sdk.interfaces.cis

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

interface CISInterface {

  fun onCISSuccess(operationType: CISEnum, data: Any?, taskUid: String? = null)
  fun onCISFailed(operationType: CISEnum, error: ErrorMsg?)
}
