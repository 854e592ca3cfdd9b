/*
 * No-op tracker for the preview; every EventTag passed to invoke is dropped.
 */
package com.webank.ui.savings.dashboard.offer.basic

import com.webank.analytics.core.model.event.EventTag

class BasicOfferPreviewTrackEvent: Function1<EventTag, Unit> {
    override fun invoke(it: EventTag) {
    }
}
