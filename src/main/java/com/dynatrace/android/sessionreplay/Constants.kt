package com.dynatrace.android.sessionreplay

/**
 * Empty singleton with no members or constants defined yet.
 */
object Constants {
}
