/*
 * Sends each event tag to the view model's analytics tracker, with null as the second argument.
 */
package com.webank.androidapp

import com.webank.analytics.core.model.event.EventTag

class EventTagTracker(

    private val viewModel: HomeViewModel

) : (EventTag) -> Unit {

    override fun invoke(tag: EventTag) {

        viewModel.analyticsTracker.trackEvent(tag, null)

    }

}
