/*
 * Wraps a DataJobDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.DataJobDAO

class DataJobRepository(
    val dataJobDao: DataJobDAO
)
