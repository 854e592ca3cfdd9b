/*
 * Choice passed with stop: clean all, only current, or none.
 */
package com.dynatrace.android.sessionreplay.core.manager

enum class StopCleanConfig {
    ALL,
    CURRENT,
    NONE,
}
