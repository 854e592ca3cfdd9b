package com.welnolin.idcheckio.gateway.model

/** Failures of a gateway call that carry no HTTP status, with the codes they are reported under. */
enum class CisStatus(val errorCode: Int) { TIMEOUT(-1), UNKNOWN_HOST(-2), NO_CONNECTION(-3) }
