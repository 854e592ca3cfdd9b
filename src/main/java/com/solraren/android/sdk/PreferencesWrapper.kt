package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences

/**
 * A private preferences file of the SDK, opened under the given name.
 */
internal open class PreferencesWrapper(context: Context, name: String) {
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
