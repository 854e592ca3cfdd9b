package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.interfaces.ImageStatus
import java.io.Serializable

/**
 * Object that holds the results and all the information we could retrieve from one image (source, cropped and face).
 */
class ImageResult : Serializable {

  /**
   * Image corresponding to one of the images taken by the user.
   */
  var source: String = ""

  /**
   * Image corresponding to one of the images cropped by the SDK.
   */
  var cropped: String = ""

  /**
   * Image corresponding to one of the face pictures cropped by the SDK.
   */
  var face: String = ""

  /**
   *  Status information of the picture corresponding to its index in the list of images.
   */
  var imageStatus: ImageStatus = ImageStatus.QUALITY_OK
}
