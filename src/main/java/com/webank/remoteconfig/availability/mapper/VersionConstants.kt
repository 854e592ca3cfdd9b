/*
 * Holds a start-anchored pattern capturing three dotted numbers, the first optional, so "1.0.2"
 * gives 1, 0 and 2.
 */
package com.webank.remoteconfig.availability.mapper

import kotlin.text.Regex

internal val versionRegex =
    Regex("^(?:(\\d+))?(?:\\.(\\d+))\\.(\\d+)")
