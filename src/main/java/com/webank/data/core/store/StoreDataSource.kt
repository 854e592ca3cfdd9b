package com.webank.data.core.store

import kotlinx.coroutines.flow.Flow

/**
 * Interface defining operations for a data store that supports storing, retrieving, and removing
 * data both synchronously and asynchronously.
 */
interface StoreDataSource {

    /**
     * Retrieves a flow of the boolean values stored under [key].
     *
     * @param key The key of the value to read.
     * @param defaultValue The default value to return if no value is found for the key.
     * @return A [Flow] of boolean values.
     */
    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean>

    /**
     * Asynchronously stores a key-value pair in the data store.
     *
     * @param key   The key of the value to store.
     * @param value The boolean value to store.
     */
    suspend fun putBoolean(key: String, value: Boolean)

    /**
     * Asynchronously stores a nullable key-value pair in the data store; null removes the key.
     *
     * @param key   The key of the value to store.
     * @param value The nullable boolean value to store.
     */
    suspend fun putNullableBoolean(key: String, value: Boolean?)

    /**
     * Asynchronously stores an integer value in the data store.
     *
     * @param key   The key of the value to store.
     * @param value The integer value to store.
     */
    suspend fun putInt(key: String, value: Int)

    /**
     * Asynchronously stores a long value in the data store.
     *
     * @param key   The key of the value to store.
     * @param value The long value to store.
     */
    suspend fun putLong(key: String, value: Long)

    /**
     * Asynchronously stores a string value in the data store.
     *
     * @param key   The key of the value to store.
     * @param value The string value to store.
     */
    suspend fun putString(key: String, value: String)

    /**
     * Asynchronously retrieves all data from the data store.
     *
     * @return A [Map] containing all key-value pairs in the data store.
     */
    suspend fun getAll(): Map<String, Any?>

    /**
     * Asynchronously removes a value from the data store associated with the given key.
     *
     * @param key The key of the value to remove.
     */
    suspend fun removeValue(key: String)

    /**
     * Asynchronously clears all data from the preferences store.
     */
    suspend fun clearPreferences()

    /**
     * Asynchronously clears all data from the data store.
     */
    suspend fun clearAll()

    /**
     * Asynchronously retrieves the timestamp of the last update to the data store.
     *
     * @return The timestamp in milliseconds since the epoch, or `null` if not available.
     */
    suspend fun getTimestamp(): Long?
}
