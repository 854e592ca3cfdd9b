package com.welnolin.idcheckio.sdk.bean

/**
 * List of frameworks allowed. Native is put by default for internal needs
 * @suppress
 */
enum class Framework {
  /**
   * NATIF is the native entry the KDoc describes as the default.
   */
  NATIF, FLUTTER, REACT_NATIVE, CORDOVA, XAMARIN
}
