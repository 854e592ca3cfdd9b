package com.welnolin.idcheckio.sdk.bean

/** Whether a face is looked for on a side; names match the native Activable. */
enum class FaceDetection { DISABLED, ENABLED }
