/*
 * Holds view masking state: a list of view classes that starts with EditText and WebView, and a
 * weak set of tracked views. Entries compare by class alone, so two entries for one class are
 * equal.
 */
package com.solraren.android.sdk

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.solraren.android.common.features.preferences.PreferencesStore
import java.util.WeakHashMap

class MaskedViewRegistry(val preferencesStore: PreferencesStore) {
    val excludedViewTypes = arrayListOf(
        ViewClassEntry(EditText::class.java),
        ViewClassEntry(WebView::class.java),
    )

    class ViewClassEntry(val viewClass: Class<*>) {
        val enabled = true

        override fun equals(other: Any?) = when {
            this === other -> true
            other == null || ViewClassEntry::class.java != other::class.java -> false
            else -> viewClass == (other as ViewClassEntry).viewClass
        }

        override fun hashCode() = viewClass.hashCode()
    }

    /**
     * Keys are held weakly, so a view leaves the map once nothing else references it; the values
     * carry nothing.
     */
    val trackedViews = WeakHashMap<View, Unit?>()
}
