package com.welnolin.idcheckio.sdk.manager.steps.impl.securityCheck

/**
 * This class is responsible for managing the security checks found on side scan steps.
 * Security checks found from the first side scan to the current index are saved, indexed by their scan side index.
 * Adding security checks for a side index clears the security checks saved for this side index and the following ones.
 * Also, security checks found on previous scan will be ignored if found again on the next scan sides.
 */
internal class SecurityCheckManager {

    /**
     * Adds new errors found on a scan side
     * @param sideIndexToSecurityCheckErrors a map of all security checks indexed by their scan side index
     * @param currentSideIndex the current scan side index for which the security checks will be added
     * @param rawSecurityChecks the list of  all security checks to add for the given side index
     */
    fun addSecurityChecks(
        sideIndexToSecurityCheckErrors: MutableMap<Int, MutableSet<Int>>,
        currentSideIndex: Int,
        rawSecurityChecks: List<Int>?,
    ) {
        // A null list still runs the reset below, so the current and later sides end up with no
        // saved errors.
        val checks = rawSecurityChecks ?: emptyList()
        // Reset Security Checks from current Side
        sideIndexToSecurityCheckErrors.forEach {
            // Sets are cleared in place, not removed. Later sides keep an empty entry, and
            // isErrorFound returns false for them until they are scanned again.
            if (it.key >= currentSideIndex) {
                it.value.clear()
            }
        }
        // Retrieve Security Checks from Previous Sides (all except current Side)
        val previousSidesSecurityCheckErrors = LinkedHashSet<Int>().apply {
            (0 until currentSideIndex).forEach { sideIndex ->
                sideIndexToSecurityCheckErrors[sideIndex]?.let { errorsSaved ->
                    addAll(errorsSaved)
                }
            }
        }
        // Update the list of Security Checks for current Side
        val currentSideSecurityChecks = if (sideIndexToSecurityCheckErrors.containsKey(currentSideIndex)) {
            // Reusing this instance keeps any reference already held to the current side's set in
            // step with the map.
            sideIndexToSecurityCheckErrors[currentSideIndex]!!
        } else {
            // If not found in the map, we add it
            LinkedHashSet<Int>().also {
                sideIndexToSecurityCheckErrors[currentSideIndex] = it
            }
        }
        // Example: side 0 holds {3, 5}. Adding [5, 7, 7] for side 1 stores {7}, because 5 was seen
        // earlier and the set collapses the duplicate.
        checks.forEach { error ->
            if (!previousSidesSecurityCheckErrors.contains(error)) {
                currentSideSecurityChecks.add(error)
            }
        }
    }

    /**
     * @return true or false if security checks were found on the specified side index. Returns false if no security checks were saved for the given index
     */
    fun isErrorFound(sideIndexToSecurityCheckErrors: Map<Int, Set<Int>>, sideIndex: Int): Boolean =
        sideIndexToSecurityCheckErrors[sideIndex]?.isNotEmpty() == true

    /**
     * @return all saved security checks of the scan sides before the given index. Returns an empty set if no security checks were saved for these sides
     */
    fun getPreviousSidesSecurityChecks(
        sideIndexToSecurityCheckErrors: Map<Int, Set<Int>>,
        sideIndex: Int,
    ): Set<Int> {
        // Errors come in ascending side order. An error seen on several sides appears once.
        return LinkedHashSet<Int>().apply {
            (0 until sideIndex).forEach { index ->
                addAll(sideIndexToSecurityCheckErrors[index] ?: emptySet())
            }
        }
    }
}
