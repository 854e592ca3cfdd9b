/*
 * Pass or fail outcome with no key strings or helper methods.
 */
package com.welnolin.idcheckio.gateway.model.response

// Control result
enum class QualityStatus {
    OK,
    KO
}
