/*
 * Defines the shared contract for the mask's quad shapes: each variant writes its outline into a
 * Path supplied by the caller, may adjust the paint, and may start per-view work in initialize,
 * and the last two default to doing nothing. The companion build maps a QuadDisplayType to its
 * display. COMPLETE_FACE_MASK and FACE_TARGET both give a FaceTargetDisplay, whose own type
 * reports FACE_TARGET.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

interface QuadDisplay {

    val quadDisplayType: QuadDisplayType
    val useCompleteLines : Boolean

    fun initialize(view: View) {}

    fun modifyQuadPaint(paint: Paint) {}

    fun determineUseCompleteLine(useCompleteLines : Boolean, forceUseCompleteLines: Boolean?): Boolean = forceUseCompleteLines ?: useCompleteLines

    fun getPathToDraw(path: Path, quad: Quad, forceUseCompleteLines: Boolean? = null)

    companion object {
        fun build(context: Context, quadDisplayType: QuadDisplayType) : QuadDisplay{
            return when(quadDisplayType){
                QuadDisplayType.SIMPLE_QUAD -> SimpleQuadDisplay()
                QuadDisplayType.CROP_QUAD -> CropQuadDisplay(context, false)
                QuadDisplayType.COMPLETE_CROP_QUAD -> CropQuadDisplay(context, true)
                QuadDisplayType.COMPLETE_FACE_MASK -> FaceTargetDisplay()
                QuadDisplayType.FACE_TARGET -> FaceTargetDisplay()
                QuadDisplayType.PROGRESS_QUAD -> ProgressQuadDisplay(context)
            }.exhaustive
        }
    }
}
