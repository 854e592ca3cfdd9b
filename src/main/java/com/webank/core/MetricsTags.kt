/*
 * Declares an empty MetricsTags object holding an internal nested PARAMS object.
 */
package com.webank.core

object MetricsTags {

    internal object PARAMS
}
