package com.welnolin.idcheckio.sdk.bean

/** How much guidance is shown during a capture; names match the native FeedbackLevel. */
enum class FeedbackLevel { ALL, GUIDE, QUIET }
