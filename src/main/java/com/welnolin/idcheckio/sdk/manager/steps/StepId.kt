/*
 * Identifies side-specific scan and upload steps; NONE is the default.
 */
package com.welnolin.idcheckio.sdk.manager.steps

enum class StepId {
    NONE,
    SIDE_1_SCAN,
    SIDE_2_SCAN,
    SIDE_1_UPLOAD,
    SIDE_2_UPLOAD,
}
