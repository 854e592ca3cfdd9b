package com.webank.data.core.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class StoreDataSourceImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : StoreDataSource {
    override suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    /**
     * Reads, never writes: returns the stored value for key, or defaultValue when the key is
     * absent.
     */
    override suspend fun putNullableBoolean(key: String, defaultValue: Boolean?): Boolean? =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }.first()

    override fun getBooleanFlow(default: Boolean): Flow<Boolean> {
        // Always reads the "cgu_document" key, ignoring any caller key; emits default while unset
        // and re-emits on every store change.
        return dataStore.data.map { it[booleanPreferencesKey("cgu_document")] ?: default }
    }

    /**
     * Removes only the "ident_id" entry and returns nothing; other keys stay untouched.
     */
    override suspend fun getAll() {
        val key = stringPreferencesKey("ident_id")
        dataStore.edit { it.remove(key) }
    }

    /**
     * Shares its key with putLong; null until putLong has run.
     */
    override suspend fun getTimestamp(): Long? =
        dataStore.data.map { it[longPreferencesKey("in_app_review_success_actions_count")] }.first()

    override suspend fun putInt(value: Int) {
        dataStore.edit { it[intPreferencesKey("failed_authentication_frequency")] = value }
    }

    override suspend fun putLong(value: Long) {
        dataStore.edit { it[longPreferencesKey("in_app_review_success_actions_count")] = value }
    }

    /**
     * Reads the key putInt writes; null until putInt has run.
     */
    override suspend fun clearAll(): Int? =
        dataStore.data.map { it[intPreferencesKey("failed_authentication_frequency")] }.first()

    /**
     * Writes the key clearPreferences reads back.
     */
    override suspend fun removeValue(value: String) {
        dataStore.edit { it[stringPreferencesKey("failed_authentication_unblock_time")] = value }
    }

    override suspend fun clearPreferences(): String? =
        dataStore.data.map { it[stringPreferencesKey("failed_authentication_unblock_time")] }.first()
}
