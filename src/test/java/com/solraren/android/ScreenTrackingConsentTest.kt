package com.solraren.android

import androidx.test.core.app.ApplicationProvider
import com.solraren.android.sdk.EventQueueSingleton
import com.solraren.android.sdk.i2
import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.solraren.SolraRenTracker
import com.webank.androidapp.utils.log.AppLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O2: screen events reach the analytics SDK when the user consents, none when they refuse. */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingConsentTest {
    private val strategy = SolraRenStrategy(SolraRenTracker(AppLog()), ApplicationProvider.getApplicationContext())
    private val queue = EventQueueSingleton.getInstance().queue

    private fun screens() = queue.map { (it as i2).screenName }

    @Test
    fun screenEventsFollowConsent() {
        queue.clear()
        strategy.isEnabled = true
        strategy.onScreen(AccountScreenTag.Home)
        assertEquals(listOf("BNA-Homepage-Homepage"), screens())

        strategy.isEnabled = false
        strategy.onScreen(AccountScreenTag.Home)
        assertEquals(listOf("BNA-Homepage-Homepage"), screens())
    }
}
