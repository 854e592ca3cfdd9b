/*
 * Derives a log tag from the runtime class's simple name, cut to 23 characters.
 */
package com.webank.core.extensions

val Any.logTag: String
    get() {
        val tag = this::class.java.simpleName
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }

fun logTagOf(any: Any): String = any.logTag
