package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import java.io.Serializable

/**
 *  Hold information of the analyze result
 */
data class IdcheckioResult(
    val images: MutableList<ImageResult> = arrayListOf(),
    var document: Document? = null,
    @Deprecated("This property is deprecated.")
    var folderUid: String? = null,
    @Deprecated("This property is deprecated.")
    var taskUid: String? = null,
    @Deprecated("This property is deprecated.")
    var documentUid: String? = null,
) : Serializable {

  /**
   * If you used the CIS feature, you can retrieve the image quality status.
   */
  var cisImageQualityStatus: ImageQualityStatus? = null
    /**
     * Only code in the same module can set this; callers can only read it.
     */
    internal set
    get

  /**
   * Object containing information Idcheckio can retrieve from the device.
   */
  var onlineContext: OnlineContext? = null
    internal set
    get

  /**
   * Only addErrorMsgToSessionInfos changes this list, and sessionInfos views it read-only, so
   * readers see later additions.
   */
  private val _sessionInfos: MutableList<ErrorMsg> = mutableListOf()
  /**
   * Retrieve some session information you might need to fetch. (ErrorMsg.details with [IdcheckioError])
   */
  val sessionInfos: List<ErrorMsg> = _sessionInfos


  /**
   * Appends without removing duplicates and keeps insertion order, which decides what findNfcError
   * returns first.
   */
  internal fun addErrorMsgToSessionInfos(errorMsg: ErrorMsg) {
    _sessionInfos.add(errorMsg)
  }
}
