/*
 * Builds the outline of a crop frame around a quad: a curved bracket at each corner and, when
 * complete lines are asked for, straight edges joining them. Corners are visited clockwise from
 * the left-top. Each curve starts and ends cropMaskCornerWidth inside the corner along its two
 * edges. Both dimensions are read from resources on every call.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.content.res.Resources
import android.graphics.Path
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad

internal class RoundedPathGenerator(private val resources: Resources) {
    /**
     * Complete lines draw the edge to the next corner; otherwise moveTo starts a new contour
     * there, leaving that edge blank.
     */
    private fun Path.goTo(x: Float, y: Float, useCompleteLines: Boolean) {
        if(useCompleteLines){
            lineTo(x,y)
        }else{
            moveTo(x,y)
        }
    }

    fun generatePath(path: Path, quad : Quad, useCompleteLines: Boolean) {
        val leftTop = quad.leftTop
        val rightTop = quad.rightTop
        val rightBottom = quad.rightBottom
        val leftBottom = quad.leftBottom

        val cropMaskCornerWidth = resources.getDimension(R.dimen.idcheckio_crop_mask_corner_width)

        // Example: a corner width of 20 with left-top at (100, 100) gives inner values of 120, so
        // the curve runs from (100, 120) to (120, 100).
        val ltxInner = leftTop.x + cropMaskCornerWidth
        val ltyInner = leftTop.y + cropMaskCornerWidth

        val rtxInner = rightTop.x - cropMaskCornerWidth
        val rtyInner = rightTop.y + cropMaskCornerWidth

        val rbxInner = rightBottom.x - cropMaskCornerWidth
        val rbyInner = rightBottom.y - cropMaskCornerWidth

        val lbxInner = leftBottom.x + cropMaskCornerWidth
        val lbyInner = leftBottom.y - cropMaskCornerWidth

        val cubicCornerWidth = resources.getDimension(R.dimen.idcheckio_cubic_corner_width)

        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(leftTop.x.toFloat(), ltyInner)
        // The control points lie cubicCornerWidth outside the corner, pulling the curve outward
        // past it.
        path.cubicTo(leftTop.x.toFloat(), leftTop.y.toFloat() - cubicCornerWidth, leftTop.x.toFloat() - cubicCornerWidth, leftTop.y.toFloat(), ltxInner, leftTop.y.toFloat())
        path.goTo(rtxInner, rightTop.y.toFloat(), useCompleteLines)
        path.cubicTo(rightTop.x.toFloat() + cubicCornerWidth, rightTop.y.toFloat(), rightTop.x.toFloat(), rightTop.y.toFloat() - cubicCornerWidth, rightTop.x.toFloat(), rtyInner)
        path.goTo(rightBottom.x.toFloat(), rbyInner, useCompleteLines)
        path.cubicTo(rightBottom.x.toFloat(), rightBottom.y.toFloat() + cubicCornerWidth, rightBottom.x.toFloat() + cubicCornerWidth, rightBottom.y.toFloat(), rbxInner, rightBottom.y.toFloat())
        path.goTo(lbxInner, leftBottom.y.toFloat(), useCompleteLines)
        path.cubicTo(leftBottom.x.toFloat() - cubicCornerWidth, leftBottom.y.toFloat(), leftBottom.x.toFloat(), leftBottom.y.toFloat() + cubicCornerWidth, leftBottom.x.toFloat(), lbyInner)
        path.goTo(leftTop.x.toFloat(), ltyInner, useCompleteLines)
    }
}
