package com.welnolin.idcheckio.sdk.bean

/** What the user confirms after a capture; names match the native DisplayResult. */
enum class ConfirmationType { NONE, DATA_OR_PICTURE, CROPPED_PICTURE, MANUAL }
