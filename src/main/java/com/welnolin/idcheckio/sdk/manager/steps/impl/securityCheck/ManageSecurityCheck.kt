/*
 * Tracks security check codes per scan side in a map that the caller owns and passes to every
 * call. addSecurityChecks writes to it and the other two methods only read it. A code already
 * stored for an earlier side is never stored again for a later one. Sides are indexed from zero,
 * since earlier sides are walked from 0.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.securityCheck

class ManageSecurityCheck {


    fun addSecurityChecks(
        sideIndexToSecurityCheckErrors: MutableMap<Int, MutableSet<Int>>,
        currentSideIndex: Int,
        rawSecurityChecks: List<Int>?,
    ) {
        // A null list acts as empty, so the current and later sides are just cleared.
        val checks = rawSecurityChecks ?: emptyList()
        // Reset Security Checks from current Side
        sideIndexToSecurityCheckErrors.forEach {
            // Later sides are cleared too, so rescanning side 1 voids side 2's codes. Entries are
            // emptied, not removed, so their keys stay.
            if (it.key >= currentSideIndex) {
                it.value.clear()
            }
        }
        // Retrieve Security Checks from Previous Sides (all except current Side)
        val previousSidesSecurityCheckErrors = LinkedHashSet<Int>().apply {
            (0..<currentSideIndex).forEach { sideIndex ->
                sideIndexToSecurityCheckErrors[sideIndex]?.let { errorsSaved ->
                    addAll(errorsSaved)
                }
            }
        }
        // Update the list of Security Checks for current Side
        val currentSideSecurityChecks = if (sideIndexToSecurityCheckErrors.containsKey(currentSideIndex)) {
            // The !! holds because containsKey has just returned true.
            sideIndexToSecurityCheckErrors[currentSideIndex]!!
        } else {
            // If not found in the map, we add it
            LinkedHashSet<Int>().also {
                sideIndexToSecurityCheckErrors[currentSideIndex] = it
            }
        }
        // Example: side 0 holds {3, 5}, and side 1 gets [5, 7, 7]. Only 7 is stored, and only
        // once, giving {7}.
        checks.forEach { error ->
            if(!previousSidesSecurityCheckErrors.contains(error)){
                currentSideSecurityChecks.add(error)
            }
        }
    }

    /**
     * Returns false both for a side never added and for a side that has been cleared.
     */
    fun isErrorFound(sideIndexToSecurityCheckErrors: Map<Int, Set<Int>>, sideIndex: Int): Boolean =
        sideIndexToSecurityCheckErrors[sideIndex]?.isNotEmpty() == true

    fun getPreviousSidesSecurityChecks(
        sideIndexToSecurityCheckErrors: Map<Int, Set<Int>>,
        sideIndex: Int,
    ): Set<Int> {
        // Gives a new set ordered by side and then by insertion. Missing sides add nothing, and
        // editing the result does not change the map.
        return LinkedHashSet<Int>().apply {
            (0..<sideIndex).forEach { index ->
                addAll(sideIndexToSecurityCheckErrors[index] ?: setOf())
            }
        }
    }
}
