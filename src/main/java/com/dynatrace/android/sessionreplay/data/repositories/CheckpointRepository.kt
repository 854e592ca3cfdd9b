/*
 * Declares an empty internal class with no constructor parameters or members.
 */
package com.dynatrace.android.sessionreplay.data.repositories

internal class CheckpointRepository
