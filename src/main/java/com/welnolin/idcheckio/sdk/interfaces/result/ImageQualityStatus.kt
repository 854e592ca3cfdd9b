/*
 * Quality status of a captured image: OK, quality issue or truncated document.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

enum class ImageQualityStatus { STATUS_OK, QUALITY_ISSUE, TRUNCATED_DOCUMENT }
