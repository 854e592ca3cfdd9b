package com.quavitro.conversation.sdk.feature.tracking

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Tracks the given event asynchronously in the SDK IO scope.
 *
 * @param event The event to track.
 */
fun track(event: TrackedEvent) {
    // Returns at once. The request runs in the IO scope, and any error is logged there.
    QuaviTroSDK.ioSdkScope {
        QuaviTroSDK.trackingApi.trackEvent(event)
    }
}
