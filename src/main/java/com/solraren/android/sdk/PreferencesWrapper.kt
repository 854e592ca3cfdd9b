package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences

/**
 * A private preferences file of the SDK, opened under the given name.
 */
internal open class PreferencesWrapper(context: Context, name: String) {
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(buildKey(key), defaultValue)

    fun setBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(buildKey(key), value).apply()

    fun setInt(value: Int, key: String) = sharedPreferences.edit().putInt(buildKey(key), value).apply()

    fun remove(key: String) = sharedPreferences.edit().remove(buildKey(key)).apply()

    companion object {
        /** The name a key is stored under. */
        @JvmStatic
        fun buildKey(key: String): String = key
    }
}
