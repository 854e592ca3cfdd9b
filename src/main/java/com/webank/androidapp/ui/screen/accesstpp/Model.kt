/*
 * Maps a scope name to its TPPScope constant, or UNKNOWN when none matches.
 */
package com.webank.androidapp.ui.screen.accesstpp

internal fun String.toScope() =
    TPPScope.values().firstOrNull { it.name == this } ?: TPPScope.UNKNOWN
