package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

/**
 * @property expectedClass The expected named class for the value that will be associated to the key.
 * @property defaultValue The default value associated to the extra config if it is not used in the [CaptureParams].
 */
interface IEnumExtraParameters {
  val expectedClass: KClass<*>
  /**
   * Nullable because some keys, such as LANGUAGE and TOKEN, declare no default.
   */
  val defaultValue: Any?
}
