package com.quavitro.conversation.sdk.feature.authentication

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

/**
 * The authentication options available to authenticate the SDK.
 */
@Keep
sealed class AuthenticationOption(internal val optionType: Int) {
    /**
     * Anonymous authentication option.
     */
    @Keep
    object Anonymous : AuthenticationOption(0)

    /**
     * Option to authenticate with a custom User ID.
     *
     * @property userId the custom User ID.
     */
    @Keep
    class Simple(val userId: String) : AuthenticationOption(1)

    /**
     * Option to authenticate with a Json Web Encryption (JWE).
     *
     * @property jweProvider the provider of the JWE.
     */
    @Keep
    class Secured(val jweProvider: JWEProvider) : AuthenticationOption(2)

    internal companion object {
        /**
         * Returns null when no option was ever saved (the -1 default) or when Secured was saved
         * but no provider is held in memory.
         */
        fun fromPreferences(): AuthenticationOption? =
            when (PreferencesAccessor.getPreference(PreferenceItem.AUTH_OPTION_TYPE, -1)) {
                // These codes must match the optionType each subclass passes to the constructor,
                // since saveToPref writes that value.
                0 -> Anonymous
                // A missing stored user ID becomes an empty string, not null.
                1 -> Simple(PreferencesAccessor.getPreference(PreferenceItem.AUTH_OPTION_VALUE, ""))
                2 -> QuaviTroSDK.jweProvider?.let { Secured(it) }
                else -> null
            }
    }

    /**
     * Interface that you have to implement in your project in order to supply a JWE when needed.
     */
    @Keep
    interface JWEProvider {
        /**
         * Callback to retrieve JWE from your back-end.
         *
         * @param callback this callback will allow you to eventually return the JWE to the SDK. You
         * have to implement your logic to retrieve this JWE from your back-end, then call the
         * appropriate method of this callback.
         */
        @Keep
        fun onJWERequested(callback: JWECallback)
    }

    /**
     * Callback to inform the SDK about the state of your JWE retrieval.
     *
     * If it was successful, call [onJWERetrieved].
     *
     * Else call [onJWEFailure].
     */
    @Keep
    interface JWECallback {
        /**
         * Call this method if your back-end sent you a new valid JWE.
         *
         * @param jwe valid JWE
         */
        @Keep
        fun onJWERetrieved(jwe: String)

        /**
         * Call this method if your back-end was not able to create a JWE.
         */
        @Keep
        fun onJWEFailure(e: Exception)
    }

    /**
     * The JWE provider cannot be written to preferences, so it is kept on QuaviTroSDK instead. Only
     * the type code and a Simple user ID are persisted. Other options store an empty value so no
     * earlier user ID is left behind.
     */
    internal fun saveToPref() {
        if (this is Secured) {
            QuaviTroSDK.jweProvider = this.jweProvider
        }
        PreferencesAccessor.setPreference(PreferenceItem.AUTH_OPTION_TYPE, this.optionType)
        PreferencesAccessor.setPreference(PreferenceItem.AUTH_OPTION_VALUE, (this as? Simple)?.userId ?: "")
    }

    internal fun trackingApiValue() =
        when (this) {
            is Anonymous -> "ANONYMOUS"
            is Simple -> "SIMPLE_AUTHENTICATION"
            is Secured -> "SECURED_AUTHENTICATION"
        }
}
