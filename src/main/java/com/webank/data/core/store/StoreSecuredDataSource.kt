package com.webank.data.core.store

/**
 * Interface for a secured datasource storage.
 *
 * This interface defines methods for saving, retrieving and removing string values
 * in the secured shared preferences.
 */
interface StoreSecuredDataSource {

    /**
     * Stores a string value in the secured shared preferences.
     *
     * @param key Store key
     * @param value Store value
     */
    fun putString(key: String, value: String)

    /**
     * Retrieves a string value from the secured shared preferences.
     *
     * @param key The key identifying the stored value.
     * @param defaultValue The default value to return if the key is not found.
     * @return The associated String value, or the default value if the key is not found.
     */
    fun getString(key: String, defaultValue: String?): String?

    /**
     * Removes the value associated with the given key from the secured shared preferences.
     *
     * @param key The key identifying the stored value to be removed.
     */
    fun remove(key: String)
}
