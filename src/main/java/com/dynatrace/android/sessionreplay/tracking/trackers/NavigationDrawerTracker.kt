/*
 * Declares an internal tracker class with no properties or methods.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

internal class NavigationDrawerTracker
