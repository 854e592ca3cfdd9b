/*
 * Declares an internal singleton object with no members.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

internal object DebugOverlay {


}
