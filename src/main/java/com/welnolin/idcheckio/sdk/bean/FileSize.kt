package com.welnolin.idcheckio.sdk.bean

/** Largest size of an output picture, in megabytes. */
enum class FileSize(val floatSize: Float) { ONE_MEGA_BYTE(1f), TWO_MEGA_BYTES(2f), FOUR_MEGA_BYTES(4f) }
