package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

/**
 * Key used by the SDK internally, must not be added manually to the [CaptureParams].
 * These parameters are added by specific functions like [CaptureProfileManager.createCaptureParams].
 *
 */
internal enum class EnumExtraParametersInternal(
    override val expectedClass: KClass<*>,
    override val defaultValue: Any? = null) : IEnumExtraParameters {

  /**
   * Token of the current session. The value is a String.
   * This value is automatically added if [CaptureParams] instantiated by [CaptureProfileManager.createCaptureParams] function
   */
  TOKEN(String::class)
}
