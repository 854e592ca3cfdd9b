package com.welnolin.idcheckio.sdk.bean.message

/** Module a message between the SDK and the native core belongs to. */
enum class MsgType { RESULT, UI, CAMERA, NFC, NETWORK, SENSOR, BROADCAST, IPS }
