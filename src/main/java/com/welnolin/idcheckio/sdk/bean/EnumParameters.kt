package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

/**
 * Enum class for capture parameters
 * @property expectedClass The expected named class for the value that will be associated to the key.
 * @property defaultValue The default value associated to the key if it is not used in the [CaptureParams].
 */
enum class EnumParameters(val expectedClass: KClass<*>, val defaultValue: Any, private val specialDefaultValue: SpecialDefaultValue? = null) {
  /**
   * Set camera orientation.
   * Default value is [Orientation.PORTRAIT].
   */
  ORIENTATION(Orientation::class, Orientation.PORTRAIT),

  /**
   * Set camera confirmation method. Possible values are [ConfirmationType.NONE] and [ConfirmationType.MANUAL]
   * Default value is [ConfirmationType.NONE].
   */
  CONFIRM_TYPE(ConfirmationType::class, ConfirmationType.NONE),

  /**
   * Set id check sdk mode, set it to false (SD mode) to get lighter and faster treatment.
   * Default value is false, and true for PHOTO documents.
   */
  USE_HD(Boolean::class, false, SpecialDefaultValue.Builder().addToMap("PHOTO", true).build()),

  /**
   * Indicates whether the SDK should force scan of second side of document, even if document does not have a second side.
   * Set it to true means the SDK will force the capture of second side even if document does not have one.
   * Default value is [Forceable.DISABLED].
   */
  SCAN_BOTH_SIDES(Forceable::class, Forceable.DISABLED),

  /**
   * The integrities that should be performed with IdCheckIO.
   * Default value is [IntegrityCheck.none].
   */
  INTEGRITY_CHECK(IntegrityCheck::class, IntegrityCheck.none()),

  /**
   * Data extraction for side 1 of the document.
   *
   * Default value is [Extraction] with DISABLED MRZ and Face.
   */
  SIDE_1_EXTRACTION(Extraction::class, Extraction(DataRequirement.DISABLED, FaceDetection.DISABLED)),

  /**
   * Data extraction for side 2 of the document.
   *
   * Default value is [Extraction] with DISABLED MRZ and Face.
   */
  SIDE_2_EXTRACTION(Extraction::class, Extraction(DataRequirement.DISABLED, FaceDetection.DISABLED)),

  /**
   * Online configuration, no valid automatic option available.
   * Default value is [OnlineConfig] with all its default values.
   */
  ONLINE_CONFIG(OnlineConfig::class, OnlineConfig());

  /**
   * Returns the override for this document type, or null when the entry has no special cases or
   * the type is not listed. The lookup key is type.toString(), so it must match the map keys
   * exactly. For example, USE_HD gives true for a type whose toString() is "PHOTO" and null for
   * any other type. ORIENTATION has no special cases, so it gives null for every type.
   */
  fun getSpecialDefaultValue(type: DocumentType): Any? {
    return specialDefaultValue?.specialCases?.get(type.toString())
  }
}
