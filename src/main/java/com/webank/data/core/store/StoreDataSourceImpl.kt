/*
 * Wraps a Preferences DataStore as a typed key-value store. Every put and removal goes through
 * update, which applies the change and stamps LAST_UPDATE in the same edit. Reads either take one
 * snapshot with first() or follow changes through a mapped flow. The two clear methods call edit
 * directly, so they leave no timestamp.
 */
package com.webank.data.core.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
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
        update { it[booleanPreferencesKey(key)] = value }
    }

    override suspend fun putNullableBoolean(key: String, value: Boolean?) {
        // A null value deletes the key rather than storing anything, so flow readers fall back to
        // their default; the timestamp is still stamped.
        update { if (value == null) it.remove(booleanPreferencesKey(key)) else it[booleanPreferencesKey(key)] = value }
    }

    /**
     * Emits defaultValue while the key is unset and re-emits on every store change.
     */
    override fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> {
        return dataStore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }
    }

    /**
     * Keys are flattened to their names, so the last_update_timestamp entry appears here once any
     * update has run.
     */
    override suspend fun getAll(): Map<String, Any?> =
        dataStore.data.first().asMap().mapKeys { it.key.name }

    /**
     * The time of the last write made through this store, null before any.
     */
    override suspend fun getTimestamp(): Long? =
        dataStore.data.map { it[LAST_UPDATE] }.first()

    override suspend fun putInt(key: String, value: Int) {
        update { it[intPreferencesKey(key)] = value }
    }

    override suspend fun putLong(key: String, value: Long) {
        update { it[longPreferencesKey(key)] = value }
    }

    override suspend fun putString(key: String, value: String) {
        update { it[stringPreferencesKey(key)] = value }
    }

    override suspend fun clearAll() {
        // The timestamp is cleared too, so getTimestamp returns null until the next put.
        dataStore.edit { it.clear() }
    }

    override suspend fun removeValue(key: String) {
        // Matches on name alone, so a key is removed whatever its value type; the timestamp is
        // stamped even when nothing matched.
        update { preferences -> preferences.asMap().keys.filter { it.name == key }.forEach { preferences.remove(it) } }
    }

    override suspend fun clearPreferences() {
        dataStore.edit { it.clear() }
    }

    private suspend fun update(change: (MutablePreferences) -> Unit) {
        dataStore.edit {
            change(it)
            // Set inside the same edit block, so the change and its timestamp are committed
            // together.
            it[LAST_UPDATE] = System.currentTimeMillis()
        }
    }

    private companion object {
        /**
         * Shares the namespace with caller keys, so a caller writing this name is overwritten on
         * every update.
         */
        val LAST_UPDATE = longPreferencesKey("last_update_timestamp")
    }
}
