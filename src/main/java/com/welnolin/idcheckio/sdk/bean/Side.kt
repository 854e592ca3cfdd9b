/*
 * Two-valued enum distinguishing the first and second side.
 */
package com.welnolin.idcheckio.sdk.bean

enum class Side {
    FIRST,
    SECOND
}
