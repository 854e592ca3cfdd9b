/*
 * Reads, writes and removes typed values in the encrypted preferences store held in
 * sharedPreferences. While that field is null, reads return the caller's default and writes or
 * removals only log a warning. The runtime type of the default or written value picks the matching
 * Long, String, Int, Boolean or Float accessor, or the string-set accessor when isSet is true. The
 * PreferenceItem wrappers pass the item's key and always take the non-set path.
 */
package com.quavitro.conversation.sdk.feature.preference

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import java.io.Serializable

/**
 * Accessor to Android device preferences.
 */
object PreferencesAccessor {
    /**
     * Assigned from outside this object; every method checks it first, so null means the store is
     * not initialized.
     */
    internal var sharedPreferences: EncryptedSharedPreferences? = null

    internal fun <T : Serializable> getPreference(item: PreferenceItem, defaultValue: T): T {
        return readPreference(key = item.key, defaultValue = defaultValue, isSet = false)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> readPreference(key: String, defaultValue: T, isSet: Boolean): T {
        // run yields null only when sharedPreferences is null, so the trailing elvis then returns
        // defaultValue.
        return sharedPreferences?.run {
            val value: Any? = if (isSet) {
                getStringSet(key, defaultValue as Set<String>)
            } else {
                // The default must have the type the value was written with: a key saved with
                // putLong needs a Long default such as 0L so that getLong is used.
                when (defaultValue) {
                    is Long -> {
                        getLong(key, defaultValue)
                    }
                    is String -> {
                        getString(key, defaultValue)
                    }
                    is Int -> {
                        getInt(key, defaultValue)
                    }
                    is Boolean -> {
                        getBoolean(key, defaultValue)
                    }
                    is Float -> {
                        getFloat(key, defaultValue)
                    }
                    else -> Throwable("This type cannot be saved into preferences.")
                }
            }
            (value ?: defaultValue) as T
        } ?: defaultValue
    }

    internal fun setPreference(item: PreferenceItem, value: Any) {
        writePreference(value = value, key = item.key, isSet = false)
    }

    internal fun writePreference(value: Any, key: String, isSet: Boolean) {
        // The androidx edit extension applies changes only after the block returns, so an
        // IllegalArgumentException for an unsupported type leaves the store unchanged; edit
        // returns Unit, so the log runs only when the store is null.
        sharedPreferences?.edit {
            if (isSet) {
                this.putStringSet(key, value as Set<String>)
            } else {
                when (value) {
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    else -> throw IllegalArgumentException("This type can't be saved into preferences")
                }
            }
        } ?: logForObject(this@PreferencesAccessor, Logger.Level.WARNING, "Preferences are not initialized", null)
    }

    /**
     * Same null handling as writePreference: a missing store is logged, not thrown.
     */
    internal fun removePreference(key: String) {
        sharedPreferences?.edit {
            remove(key)
        } ?: logForObject(this@PreferencesAccessor, Logger.Level.WARNING, "Preferences are not initialized", null)
    }
}
