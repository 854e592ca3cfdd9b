/*
 * Declares an empty internal interface that requires no members from implementers.
 */
package com.dynatrace.android.sessionreplay.core.manager

internal interface SessionStateCalculator {

}
