/*
 * Classifies a raw status string as in progress when it equals one of five fixed values.
 */
package com.webank.ui.savings.utils

internal object StatusUtils {
    private const val REQUEST_INITIATED = "REQUEST_INITIATED"
    private const val CREATION_IN_PROGRESS = "CREATION_IN_PROGRESS"
    private const val CREATED = "CREATED"
    private const val ACTIVATION_IN_PROGRESS = "ACTIVATION_IN_PROGRESS"
    private const val PROOF_OF_ADDRESS_IN_PROGRESS = "PROOF_OF_ADDRESS_IN_PROGRESS"

    /**
     * Matching is exact and case-sensitive, and CREATED also counts as in progress. Null,
     * lowercase variants and any unlisted value return false.
     */
    fun isStatusInProgress(status: String?): Boolean {
        return when (status) {
            REQUEST_INITIATED,
            CREATION_IN_PROGRESS,
            CREATED,
            ACTIVATION_IN_PROGRESS,
            PROOF_OF_ADDRESS_IN_PROGRESS,
            -> true
            else -> false
        }
    }
}
