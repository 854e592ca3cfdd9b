/*
 * Requires implementers to expose a read-only timestamp as a Date.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date

interface Durable {
    val timestamp: Date
}
