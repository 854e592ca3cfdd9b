/*
 * Builds the Adjust, Piano and SolraRen strategies around one application context, logger and
 * config, and hands those same strategy objects to a consent manager. The test then answers the
 * consent dialogs that Robolectric records and reads each strategy's isEnabled flag. The order is
 * fixed: Didomi is initialized first, then the consent manager. The notice is accepted, and the
 * preferences screen is refused afterwards.
 */
package com.webank.analytics

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.webank.analytics.tracker.AnalyticsConfigImpl
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.adjust.AdjustTracker
import com.webank.analytics.tracker.piano.PianoStrategy
import com.webank.analytics.tracker.piano.PianoTracker
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.solraren.SolraRenTracker
import com.webank.androidapp.utils.ConsentManagerImpl
import com.webank.androidapp.utils.log.AppLog
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The user's answer to the consent notice turns every analytics tracker on, or off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTrackersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val logger = AppLog()
    private val config = AppConfig(DidomiConfig())
    private val adjust = AdjustStrategy(AdjustTracker(app, logger, config))
    private val piano = PianoStrategy(app, PianoTracker(app, logger, config))
    private val solraRen = SolraRenStrategy(SolraRenTracker(logger), app)
    /**
     * The manager switches the very strategy instances that trackers() reads, so its decisions
     * show up directly in their isEnabled flags.
     */
    private val consentManager = ConsentManagerImpl(AnalyticsConfigImpl(adjust, solraRen, piano))

    private fun trackers() = listOf(adjust.isEnabled, piano.isEnabled, solraRen.isEnabled)

    /** Adjust applies its switch on its own thread, so its state is awaited for a moment. */
    private fun assertTrackers(enabled: Boolean) {
        val expected = listOf(enabled, enabled, enabled)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s. The final assertEquals runs either way, so a timeout
        // fails while reporting the list that was actually observed.
        while (trackers() != expected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(expected, trackers())
    }

    private fun answer(button: Int) {
        // Uses the most recently shown alert dialog, so the dialog opened just before the call is
        // the one answered.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Runs the main looper's queued tasks so the click's handlers finish before the trackers
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun consentGivenOrRefusedTurnsEachTrackerOnOrOff() {
        Didomi.getInstance().initialize(app, DidomiInitializeParameters(config.didomiConfig.apiKey))
        consentManager.initialize(app)
        // Before any answer is given, every tracker is expected to be off.
        assertTrackers(false)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        consentManager.showNotice(activity)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrackers(true)

        consentManager.showPreferences(activity)
        // Refusing in the preferences after an earlier acceptance has to switch every tracker back
        // off, not just leave them unchanged.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrackers(false)
    }
}
