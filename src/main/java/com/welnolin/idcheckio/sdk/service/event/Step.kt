package com.welnolin.idcheckio.sdk.service.event

/** Step of a capture that the event log is filling. */
enum class Step { UPLOAD, SIDE_1, SIDE_2, LIVENESS, EMRTD, DOC_LIVENESS_SIDE_1, DOC_LIVENESS_SIDE_2 }
