/*
 * Keeps the SDK's settings in one private SharedPreferences file. Reads go straight to the file
 * with the caller's default. Each put goes through write, which applies the edit and then calls
 * every live listener with the key's name.
 */
package com.solraren.android.common.features.preferences

import android.content.Context
import android.content.SharedPreferences
import java.util.WeakHashMap

/**
 * The SDK's settings in one preferences file. Each write tells the registered listeners the key's
 * name.
 */
class PreferencesStore(context: Context) {

    interface PreferencesStoreListener {
        fun onPreferenceChanged(key: String)
    }

    @JvmField
    val listeners: MutableMap<PreferencesStoreListener, Boolean> = WeakHashMap()

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("solraren_preferences", Context.MODE_PRIVATE)

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    fun getBoolean(key: PreferencesKey, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key.name, defaultValue)

    fun getInt(key: PreferencesKey, defaultValue: Int): Int = sharedPreferences.getInt(key.name, defaultValue)

    fun getString(key: PreferencesKey, defaultValue: String?): String? =
        sharedPreferences.getString(key.name, defaultValue)

    fun putBoolean(key: PreferencesKey, value: Boolean) = write(key) { putBoolean(key.name, value) }

    fun putInt(key: PreferencesKey, value: Int) = write(key) { putInt(key.name, value) }

    fun putString(key: PreferencesKey, value: String?) = write(key) { putString(key.name, value) }

    private fun write(key: PreferencesKey, edit: SharedPreferences.Editor.() -> Unit) {
        // apply() updates the in-memory values at once and saves to disk in the background, so
        // listeners called next already read the new value.
        sharedPreferences.edit().apply(edit).apply()
        // The keys are copied first, so a listener that registers or unregisters during its
        // callback doesn't change the map being iterated.
        listeners.keys.toTypedArray().forEach { it.onPreferenceChanged(key.name) }
    }
}
