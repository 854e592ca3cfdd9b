/*
 * Flattens a view tree by dropping container nodes that add nothing. Children are processed first.
 * A node is then replaced by its collected children when a child's box covers it or the node
 * counts as hidden; otherwise it is kept as a copy with the collected children attached. Leaves
 * are always kept as copies.
 */
package com.solraren.android.sdk

internal fun collectVisibleNodes(node: JsonView, forceEmitChildren: Boolean): List<JsonView>? {
    if (node.children == null) {
        return listOf(JsonView(node))
    }
    // Walk through the children first,
    val children = mutableListOf<JsonView>()
    node.children?.forEach { child ->
        children.addAll(collectVisibleNodes(child, false)!!)
    }
    // check now if this node is interesting...
    var allVisibleAreInside = false
    var i = 0
    // forceEmitChildren skips the check, so the node is always kept, and the loop stops at the
    // first covering child. For example, a node at 0,0 of size 100x50 is covered by a child at 0,0
    // of size 100x60.
    while (!forceEmitChildren && i < children.size && !allVisibleAreInside) {
        val visible = children[i]
        val nodeStyle = node.style
        val visibleStyle = visible.style

        if (nodeStyle != null && visibleStyle != null) {
            val nx = nodeStyle.optInt("x")
            val ny = nodeStyle.optInt("y")
            val nw = nodeStyle.optInt("width")
            val nh = nodeStyle.optInt("height")

            val vx = visibleStyle.optInt("x")
            val vy = visibleStyle.optInt("y")
            val vw = visibleStyle.optInt("width")
            val vh = visibleStyle.optInt("height")

            // does the child cover the current node ?
            allVisibleAreInside = (nx >= vx) && (ny >= vy) && (nx + nw <= vx + vw) && (ny + nh <= vy + vh)
        }
        // visible if size is non-zero and visibility is set
        val isVisible = (nodeStyle == null) ||
            (nodeStyle.optInt("width") != 0 && nodeStyle.optInt("height") != 0 &&
                nodeStyle.optBoolean("visibility"))
        // A node with zero width, zero height or false visibility is dropped whenever it has at
        // least one collected child; with no children the loop never runs and the node is kept.
        allVisibleAreInside = allVisibleAreInside || !isVisible
        i++
    }

    if (allVisibleAreInside) {
        return children
    }
    // add the node itself
    val result = JsonView(node)
    result.children = children
    return listOf(result)
}
