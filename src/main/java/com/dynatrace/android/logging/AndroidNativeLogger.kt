package com.dynatrace.android.logging

/**
 * Empty class; an instance held by DTLogger means logging is switched on.
 */
internal class AndroidNativeLogger {

}
