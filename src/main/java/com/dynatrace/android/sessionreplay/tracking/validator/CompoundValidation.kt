/*
 * Combines child validations so that a subject passes only when every allOf rule holds and at
 * least one anyOf rule holds.
 */
package com.dynatrace.android.sessionreplay.tracking.validator

abstract class CompoundValidation<in T>(
    private val allOf: List<Validation<T>> = emptyList(),
    private val anyOf: List<Validation<T>> = emptyList()
) : Validation<T> {

    final override fun validate(subject: T): Boolean {
        // The anyOf rules run only after all allOf rules pass. An empty allOf list passes, and an
        // empty anyOf list is skipped, so two empty lists accept every subject.
        return allOf.all { rule ->
            rule.validate(subject)
        } && (anyOf.isEmpty() || anyOf.any { rule -> rule.validate(subject) })
    }
}
