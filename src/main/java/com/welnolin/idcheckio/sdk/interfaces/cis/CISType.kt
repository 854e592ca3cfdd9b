package com.welnolin.idcheckio.sdk.interfaces.cis

/** Kind of document the gateway files a capture under. */
enum class CISType { ID, OTHER, LIVENESS, PORTRAIT, CHEQUE, CAR_REGISTRATION }
