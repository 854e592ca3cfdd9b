package com.welnolin.idcheckio.sdk.utils

import android.content.Context

/**
 * Class for save informations in a specific application storage like SharedPreferences
 */
object StorageUtils {

    /**
     * Changing the preferences name or LICENCE_KEY orphans any licence already stored.
     */
    private const val PREFS_NAME = "IdcheckioSdk"
    private const val LICENCE_KEY = "mssStore"
    val PHONE_INSTALLATION_UID: String = "PHONE_INSTALLATION_UID"


    /**
     * Check if le licence key is stored in the local storage.
     *
     * @return True is the license is saved, false otherwise
     */
    fun checkLocalInstanceExists(context: Context): Boolean {
        // isNullOrBlank covers the nullable return of getString. It also treats a whitespace-only
        // value, like the "" written by clearLocalLicense, as no licence.
        val licenceContent = getStringParameter(context, LICENCE_KEY, "")

        return !licenceContent.isNullOrBlank()
    }

    /**
     * Clear the licence stored in the local storage.
     */
    fun clearLocalLicense(context: Context) {
        setStringParameter(context, LICENCE_KEY, "")
    }

    /**
     * Retrieve a parameter in the local storage.
     *
     * @param currentActivity Activity where is called the SharedPreferences initialization
     * @param parameterName   Name of the key to retrieve from the storage
     * @param parameterDefault Value returned when the key is not stored
     * @return the stored value, or parameterDefault if none is stored
     */
    fun getStringParameter(currentActivity: Context, parameterName: String, parameterDefault: String): String? {
        val settings = currentActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return settings.getString(parameterName, parameterDefault)
    }

    /**
     * Set a parameter in the local storage.
     *
     * @param currentActivity Activity where is called the SharedPreferences initialization
     * @param parameterName   Name of the parameter to save in the storage
     * @param parameterValue  Value of the parameter to save in the storage
     */
    fun setStringParameter(currentActivity: Context, parameterName: String, parameterValue: String) {

        val settings = currentActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = settings.edit()

        // commit writes synchronously on the calling thread. Its boolean result is ignored, so a
        // failed write goes unnoticed.
        editor.putString(parameterName, parameterValue)

        // Commit the edits!
        editor.commit()
    }
}
