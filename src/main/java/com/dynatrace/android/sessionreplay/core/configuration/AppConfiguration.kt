/*
 * Declares a refresh hook and a long retention time returned as a Long.
 */
package com.dynatrace.android.sessionreplay.core.configuration

interface AppConfiguration {

    fun refresh()

    fun getLongRetentionTime(): Long
}
