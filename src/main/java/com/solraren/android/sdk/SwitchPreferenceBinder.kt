/*
 * Finds a preference by a string-resource key and routes its storage through the given data store.
 * It then sets the switch's checked state from that store, using the supplied default.
 */
package com.solraren.android.sdk

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

/** Binds a boolean value from the data store to a SwitchPreferenceCompat */
internal class SwitchPreferenceBinder(
    private val preferenceFragment: PreferenceFragmentCompat,
    private val valueStore: PreferenceDataStoreAdapter
) {
    /**
     * Callers pass string resource ids, and this turns each id into the preference key text.
     */
    private val Int.key: String
        get() = preferenceFragment.getString(this)

    fun findSwitchPreference(resIdKey: Int, defaultValue: Boolean): SwitchPreferenceCompat? {
        val switchPreference: Preference? = preferenceFragment.findPreference(resIdKey.key)
        switchPreference?.setViewId(resIdKey)
        switchPreference?.preferenceDataStore = valueStore

        // A missing preference yields null, while a preference that is not a
        // SwitchPreferenceCompat fails the cast with an exception.
        return (switchPreference as SwitchPreferenceCompat?)?.also {
            it.isChecked = valueStore.getBoolean(resIdKey.key, defaultValue)
        }
    }
}
