/*
 * Carries one web view URL string as a value-compared data record.
 */
package com.dynatrace.android.sessionreplay.tracking.model

data class WebViewMetadata(val url: String)
