package com.welnolin.idcheckio.gateway.model.response

// Status of a document side
enum class SideStatus {
    // Acceptable
    OK,
    // Missing
    MISSING,
    // Unacceptable
    INVALID
}
