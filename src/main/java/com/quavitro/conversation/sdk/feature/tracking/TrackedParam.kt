/*
 * Lists the parameter keys that tracked events can carry, each paired with its apiName string.
 */
package com.quavitro.conversation.sdk.feature.tracking

/**
 * Changing an apiName changes the key string, while code that refers to the enum entry stays the
 * same.
 */
enum class TrackedParam(val apiName: String) {
    VUID("sourceVisitorId"),
    PROJECT_ID("projectId"),
    DATE("visitorDate"),
    SOURCE("device"),
    DEVICE_ID("deviceId"),
    LANGUAGE("visitorLanguage"),
    CONV_ID("conversationId"),
    TARGETING_RULE_ID("engagementRuleId"),
    AUTH_OPTION("authenticationType"),
    ANONYMOUS_VUID("anonymousVuid"),
    AUTHENTICATED_VUID("authenticatedVuid"),
    AUTH_CAUSE("cause"),
    AUTH_ERROR("error")
}
