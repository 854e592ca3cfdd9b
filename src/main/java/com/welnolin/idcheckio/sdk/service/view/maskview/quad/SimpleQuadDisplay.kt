/*
 * Draws the quad as a plain closed polygon through its four corners in the order left-top,
 * right-top, right-bottom, left-bottom. The complete-lines override is ignored, and the default
 * initialize and paint hooks are kept.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.graphics.Path
import com.welnolin.idcheckio.sdk.bean.Quad

class SimpleQuadDisplay : QuadDisplay {
    override fun getPathToDraw(path: Path, quad: Quad, forceUseCompleteLines: Boolean?) {
        val leftTop = quad.leftTop
        val rightTop = quad.rightTop
        val rightBottom = quad.rightBottom
        val leftBottom = quad.leftBottom
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(leftTop.x.toFloat(), leftTop.y.toFloat())
        path.lineTo(rightTop.x.toFloat(), rightTop.y.toFloat())
        path.lineTo(rightBottom.x.toFloat(), rightBottom.y.toFloat())
        path.lineTo(leftBottom.x.toFloat(), leftBottom.y.toFloat())
        // The explicit line back to left-top, followed by close(), leaves no gap at the starting
        // corner.
        path.lineTo(leftTop.x.toFloat(), leftTop.y.toFloat())
        path.close()
    }

    override val useCompleteLines: Boolean = false
    override val quadDisplayType: QuadDisplayType = QuadDisplayType.SIMPLE_QUAD
}
