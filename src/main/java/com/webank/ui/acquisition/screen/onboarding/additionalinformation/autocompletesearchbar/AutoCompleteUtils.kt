package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

/**
 * Wraps each item of this list in a [ValueAutoCompleteEntity] that uses [matcher] to decide
 * whether the item matches the searched text.
 */
inline fun <T> List<T>.asAutoCompleteEntities(
    crossinline matcher: (T, String) -> Boolean
): List<ValueAutoCompleteEntity<T>> {
    // The query is passed to matcher unchanged, so any case or whitespace handling is the
    // matcher's job.
    return map { item ->
        object : ValueAutoCompleteEntity<T> {
            override val value: T = item

            override fun filter(query: String): Boolean = matcher(value, query)
        }
    }
}
