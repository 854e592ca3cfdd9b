package com.welnolin.idcheckio.sdk.bean

/** Screen orientation asked for a capture. */
enum class Orientation { PORTRAIT, LANDSCAPE, AUTOMATIC }
