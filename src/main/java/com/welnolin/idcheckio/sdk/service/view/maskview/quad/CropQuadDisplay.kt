/*
 * Draws the crop frame for a quad through RoundedPathGenerator, either with complete edges or with
 * corner brackets only.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.content.Context
import android.graphics.Path
import com.welnolin.idcheckio.sdk.bean.Quad

internal class CropQuadDisplay(context: Context, override val useCompleteLines: Boolean) : QuadDisplay {

    private val pathGenerator = RoundedPathGenerator(context.resources)

    override val quadDisplayType: QuadDisplayType = if (useCompleteLines) QuadDisplayType.COMPLETE_CROP_QUAD else QuadDisplayType.CROP_QUAD

    override fun getPathToDraw(path: Path, quad: Quad, forceUseCompleteLines: Boolean?) {
        // A non-null per-call value wins over the constructor flag, and that flag also picks the
        // reported type.
        val useCompleteLine = determineUseCompleteLine(useCompleteLines, forceUseCompleteLines)
        pathGenerator.generatePath(path, quad, useCompleteLine)
    }
}
