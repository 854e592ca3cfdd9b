package com.welnolin.idcheckio.sdk.service.view.customview

/** Choice a RadioView stands for; the ordinal is the radio_view_type attribute. */
enum class RadioType { CAMERA_CAPTURE, UPLOAD_FILE, AUTO, MANUAL }
