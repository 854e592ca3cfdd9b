/*
 * Finer reasons attached to some IdcheckioError constants, grouped by comments into user and
 * document cases.
 */
package com.welnolin.idcheckio.sdk.interfaces

enum class IdcheckioSubCause {

    // USER
    MISSING_PERMISSIONS,
    CANCELLED_BY_USER,

    // DOCUMENT
    MODEL_REJECTED,
    ANALYSIS_EXPIRED_DOC,
    PVID_NOT_ELIGIBLE,
    UNIDENTIFIED,
    DOC_NOT_USABLE_FACEREC,

    // USER
    UNSUPPORTED_FILE_EXTENSION

}
