package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

/**
 * Key used to add extra parameters to the [CaptureParams] object.
 *
 * @property expectedClass The expected named class for the value that will be associated to the key.
 * @property defaultValue The default value associated to the key if it is not used in the [CaptureParams].
 */
enum class EnumExtraParameters(override val expectedClass: KClass<*>, override val defaultValue: Any? = null) : IEnumExtraParameters {

  /**
   * Key used (optional) to specify the language of the sdk.
   * @see [Language]
   */
  LANGUAGE(Language::class),

  /**
   * Key used (optional) to specify the time in second before the manual capture button will be visible.
   * A value less than or equal to 0 will permanently hide the button.
   * The default value is 10 seconds.
   */
  MANUAL_BUTTON_TIMER(java.lang.Integer::class, 10),

  /**
   * Key used (optional) to specify the maximum size allowed for the cropped picture
   * Default value is FOUR_MEGA_BYTES.
   * @see PictureFileSizeSelector
   */
  MAX_PICTURE_FILESIZE(FileSize::class, FileSize.FOUR_MEGA_BYTES),

  /**
   * Key used (optional) to specify the level of feedback
   * Default value is ALL
   * @see FeedbackLevel
   */
  FEEDBACK_LEVEL(FeedbackLevel::class, FeedbackLevel.ALL),

  /**
   * Key used (optional) to specify the behaviour after the crop screen,
   * true will force the manual crop adjustment, while false will make the
   * automatic crop adjustment of our SDK available. Not available in MRZ scanners.
   * Default value is false.
   */
  ADJUST_CROP(Boolean::class, false),

  /**
   * Key used (optional) to specify the behaviour after see perfect frame + have long press, true will send OnUserAbort else will push manual capture
   * Default value is false.
   */
  CONFIRM_ABORT(Boolean::class, false),

  /**
   * Key used (optional) to specify the behaviour of angle document detection algorithm.
   * true will detect and rotate the image according to photography or MRZ orientation,
   * false won't do any detection nor rotation.
   * Default value is true.
   */
  OPTIMIZED_DOCUMENT_ORIENTATION(Boolean::class, true),

  /**
   * Key used (optional) to disable use of camera API2.
   * true will disable API2 and use deprecated API (written toward Camera object instead of new CameraX).
   * Default value is false.
   */
  DISABLE_CAMERA2_API(Boolean::class, false),

  /**
   * Key used (optional) to specify the mode to go through.
   * Default value is CAMERA.
   * @see CaptureMode
   */
  CAPTURE_MODE(CaptureMode::class, CaptureMode.CAMERA);
}
