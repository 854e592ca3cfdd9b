/*
 * Draws the face target as an oval inscribed in the box spanned by the quad's left-top and
 * right-bottom corners; the other two corners and any complete-lines override are ignored.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.graphics.Path
import com.welnolin.idcheckio.sdk.bean.Quad

class FaceTargetDisplay : QuadDisplay {
    override fun getPathToDraw(path: Path, quad: Quad, forceUseCompleteLines: Boolean?) {
        val leftTop = quad.leftTop
        val rightBottom = quad.rightBottom
        path.fillType = Path.FillType.EVEN_ODD
        path.addOval(leftTop.x.toFloat(), leftTop.y.toFloat(), rightBottom.x.toFloat(), rightBottom.y.toFloat(), Path.Direction.CW)
    }

    override val useCompleteLines: Boolean = false
    override val quadDisplayType: QuadDisplayType = QuadDisplayType.FACE_TARGET
}
