package com.welnolin.idcheckio.gateway.model.request

/** Chip access protocols the device can run. */
enum class NfcProtocols { BAC, SAC }
