/*
 * Marker interface with no members; implementers gain no behavior from it.
 */
package com.dynatrace.android.sessionreplay.model

interface Timeable
