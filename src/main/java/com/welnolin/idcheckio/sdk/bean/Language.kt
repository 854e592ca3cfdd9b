package com.welnolin.idcheckio.sdk.bean

import androidx.annotation.Keep

/**
 * List of languages allowed for the SDK (UI and messages).
 */
@Keep
enum class Language {
  /**
   * French
   */
  fr,
  /**
   * English (UK)
   */
  en,
  /**
   * Polish
   */
  pl,
  /**
   * Spanish
   */
  es,
  /**
   * Romanian
   */
  ro,
  /**
   * Czech
   */
  cs,
  /**
   * Portuguese
   */
  pt,
  /**
   * German (Deutsch)
   */
  de,
  /**
   * Italian
   */
  it,
  /**
   * Dutch
   */
  nl,
  /**
   * Arabic
   */
  ar,
  /**
   * Ukrainian
   */
  uk,
  /**
   * Slovak
   */
  sk,
  /**
   * Hungarian
   */
  hu
}
