/*
 * A preferences store opened under the name "cs", whose clearAll removes every key it holds.
 */
package com.solraren.android.sdk

import android.content.Context

internal class CsPreferences(context: Context) : PreferencesWrapper(context, "cs") {
    fun clearAll() {
        val sharedPreferences = this.sharedPreferences
        val editor = sharedPreferences.edit()
        for (key in sharedPreferences.all.keys) {
            editor.remove(key)
        }
        // apply commits the removals in memory and writes them to disk in the background, without
        // blocking the caller.
        editor.apply()
    }
}
