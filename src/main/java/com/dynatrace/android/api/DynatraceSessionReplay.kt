/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.dynatrace.android.api

object DynatraceSessionReplay
