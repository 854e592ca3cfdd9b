package com.welnolin.idcheckio.sdk.bean

/** Names match the native Forceable. */
enum class Forceable { DISABLED, ENABLED, FORCED }
