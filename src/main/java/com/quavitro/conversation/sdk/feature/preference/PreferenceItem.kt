package com.quavitro.conversation.sdk.feature.preference

/**
 * List of items saved in [PreferencesAccessor].
 *
 * @param key Key to access to the preference value.
 * @param sensitive boolean that indicates if the value is sensitive or not.
 * @param shared boolean that indicates if the preference item is shared.
 */
internal enum class PreferenceItem(val key: String, val sensitive: Boolean, val shared: Boolean = false) {
    /**
     * Keys are stored verbatim, so renaming one orphans values already saved under the old key.
     * DEVICE_ID and PUSH_TOKEN are the only items flagged shared.
     */
    DEVICE_ID(sensitive = true, shared = true, key = "com.quavitro.conversation.sdk.deviceId"),

    PROJECT_ID(sensitive = false, key = "com.quavitro.conversation.sdk.projectId"),
    GDPR_CONSENT(sensitive = false, key = "com.quavitro.conversation.sdk.gdprConsent"),

    /**
     * This key uses a visitor prefix and AUTH_OPTION_VALUE does not. Both must stay as written to
     * read existing values.
     */
    AUTH_OPTION_TYPE(sensitive = false, key = "com.quavitro.conversation.sdk.visitor.authenticationOptionType"),
    AUTH_OPTION_VALUE(sensitive = false, key = "com.quavitro.conversation.sdk.authenticationOptionValue"),

    PUSH_TOKEN(sensitive = true, shared = true, key = "com.quavitro.conversation.sdk.pushToken"),

    VISITOR_NAME(sensitive = true, key = "com.quavitro.conversation.sdk.visitor.name"),
    VISITOR_JWT_TOKEN(sensitive = true, key = "com.quavitro.conversation.sdk.visitorJwtToken"),

    VISITOR_VUID(sensitive = true, key = "com.quavitro.conversation.sdk.visitor.vuid"),
    TRANSACTION_QUEUE(sensitive = true, key = "com.quavitro.conversation.sdk.transactionQueueKey"),

    CURRENT_TEXT(sensitive = false, key = "com.quavitro.conversation.sdk.currentText"),
    LAST_MESSAGE_ID(sensitive = false, key = "com.quavitro.conversation.sdk.visitor.lastMessageId");
}
