package com.dynatrace.android.sessionreplay.tracking.utils

import android.app.Activity

/**
 * Utility for generating `Activity` identity.
 * It is defined as a pair [activity class name, activity instance hash code].
 */
internal object ActivityIdentity {

    /**
     * Converts the given `Activity` to identity.
     * It is a pair where the first value is `Activity`'s class name
     * and the second is `Activity`'s instance hash code.
     * @param activity [Activity] The `Activity` to be converted
     * @return [Pair<String, Int>] The Pair representation
     * of the given `Activity`.
     */
    fun identityOf(activity: Activity): Pair<String, Int> =
        Pair(activity.componentName.className, System.identityHashCode(activity))
}
