/*
 * Forwards each search text change unchanged to the wrapped callback.
 */
package com.webank.design_system.component.bottomsheet

internal class SearchTextHandler(private val onSearchTextChange: (String) -> Unit) :
    (String) -> Unit {

    override fun invoke(text: String) = onSearchTextChange(text)
}
