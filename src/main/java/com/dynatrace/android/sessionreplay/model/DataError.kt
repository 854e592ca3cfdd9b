/*
 * Sealed data-layer failures: update and save errors wrap the SQLException, and NotFound is a
 * singleton with a fixed label.
 */
package com.dynatrace.android.sessionreplay.model

import android.database.SQLException

sealed class DataError {
    data class UpdateError(val throwable: SQLException) : DataError()
    data class SaveError(val throwable: SQLException) : DataError()
    object NotFound : DataError() {
        override fun toString() = "DataError.NotFound"
    }
}
