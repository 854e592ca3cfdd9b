/*
 * Holds the four corners of a quadrilateral as Android Points, built from protobuf response points
 * (copied into new Points) or from given Points. The no-argument constructor leaves every corner
 * unassigned.
 */
package com.welnolin.idcheckio.sdk.bean

import android.graphics.Point
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import kotlin.properties.Delegates

class Quad {
    /**
     * Delegates.notNull makes reading a corner before it is assigned throw IllegalStateException,
     * so isEmpty and toString also throw on a Quad from the no-argument constructor.
     */
    var leftTop: Point by Delegates.notNull()
    var leftBottom: Point by Delegates.notNull()
    var rightTop: Point by Delegates.notNull()
    var rightBottom: Point by Delegates.notNull()

    constructor(leftTop: ZmqProtobufResponse.Point, leftBottom: ZmqProtobufResponse.Point, rightTop: ZmqProtobufResponse.Point, rightBottom: ZmqProtobufResponse.Point) {
        this.leftTop = Point(leftTop.x, leftTop.y)
        this.leftBottom = Point(leftBottom.x, leftBottom.y)
        this.rightTop = Point(rightTop.x, rightTop.y)
        this.rightBottom = Point(rightBottom.x, rightBottom.y)
    }

    constructor(leftTop: Point, leftBottom: Point, rightTop: Point, rightBottom: Point) {
        this.leftTop = leftTop
        this.leftBottom = leftBottom
        this.rightTop = rightTop
        this.rightBottom = rightBottom
    }

    constructor() {
    }

    /**
     * True only when all eight coordinates are zero; corners all at (5,5) give false.
     */
    val isEmpty: Boolean
        get() = leftTop.x == 0 && leftTop.y == 0 && leftBottom.x == 0 && leftBottom.y == 0 && rightTop.x == 0 && rightTop.y == 0 && rightBottom.x == 0 && rightBottom.y == 0

    override fun toString(): String {
        return "lt(" + leftTop + ") rt(" + rightTop + ") rb(" + rightBottom + ") lb(" + leftBottom + ")"
    }

    companion object {
        fun buildEmpty(): Quad {
            val p = Point(0, 0)
            // All four corners share one mutable Point, so changing its x or y moves every corner.
            return Quad(p, p, p, p)
        }
    }
}
