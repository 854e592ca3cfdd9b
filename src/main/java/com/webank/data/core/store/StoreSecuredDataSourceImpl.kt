package com.webank.data.core.store

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of the [StoreSecuredDataSource] interface providing methods to access and manage
 * the secured shared preferences.
 *
 * @property sharedPreferences The shared preferences instance.
 */
@Singleton
class StoreSecuredDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : StoreSecuredDataSource {

    override fun putString(key: String, value: String) {
        // apply() persists asynchronously, but getString sees the new value immediately.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // Returns defaultValue when the key is absent.
        return sharedPreferences.getString(key, defaultValue)
    }

    override fun remove(key: String) {
        // Skips opening an editor when the key is absent.
        if (sharedPreferences.contains(key))
            sharedPreferences.edit().remove(key).apply()
    }
}
