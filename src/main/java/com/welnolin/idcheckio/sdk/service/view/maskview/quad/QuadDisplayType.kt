/*
 * Six constants naming display modes; the enum carries no data or behaviour.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

enum class QuadDisplayType { SIMPLE_QUAD, PROGRESS_QUAD, CROP_QUAD, COMPLETE_CROP_QUAD, FACE_TARGET, COMPLETE_FACE_MASK }
