package com.dynatrace.android.sessionreplay

import android.app.Activity
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.app.JobIntentService
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.dynatrace.android.sessionreplay.core.executor.services.MessengerService
import com.dynatrace.sessionreplay.ReplayBeaconServer
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.WeBankApp
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/** With the agent configured, session replay records the user's screens, taps and keys from the app's start and uploads them to the beacon endpoint. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the agent, once started, stays started for the class loader's life
@Config(instrumentedPackages = ["com.dynatrace.sessionreplay"], shadows = [SessionReplayStartTest.ShadowWorkScheduler::class])
class SessionReplayStartTest {
    /**
     * The system's job scheduler as replay's task queue uses it: it keeps the work enqueued for a job service, and
     * [run] hands it, in order, to that service, as the system does once it starts the job.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class ShadowWorkScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
            pending.add(job.service to work.intent)
            return super.enqueue(job, work)
        }

        companion object {
            private val pending = ConcurrentLinkedQueue<Pair<ComponentName, Intent>>()

            fun run() {
                while (true) {
                    val (service, intent) = pending.poll() ?: return
                    @Suppress("UNCHECKED_CAST")
                    val job = Robolectric.buildService(Class.forName(service.className) as Class<out Service>).create()
                    JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                        .apply { isAccessible = true }.invoke(job.get(), intent)
                    job.destroy()
                }
            }
        }
    }

    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper, its clock on, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A tap at [at] as the system hands it to the activity's window. */
    private fun tap(activity: Activity, at: Offset) {
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    @Test
    fun `the user's screens, taps and keys are recorded and reach the beacon endpoint when the app crashes`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.acceptTermsAndConsent(compose)
        // The user taps the landing page's sign-up button, then goes back with the device's back key
        val app = ApplicationProvider.getApplicationContext<WeBankApp>()
        val signUp = app.getString(R.string.landing_page_signup_label)
        val at = compose.onNodeWithText(signUp).fetchSemanticsNode().boundsInWindow.center
        val tapStart = System.currentTimeMillis()
        scenario.onActivity { tap(it, at) }
        val tapTime = System.currentTimeMillis() - tapStart
        compose.waitUntil(10_000) { compose.onAllNodesWithText(signUp).fetchSemanticsNodes().isEmpty() }
        scenario.onActivity {
            it.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            it.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText(signUp).fetchSemanticsNodes().isNotEmpty() }

        // The replay's stop messenger, which the service running replay's tasks binds, as the system binds it
        val messenger = Robolectric.buildService(MessengerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MessengerService::class.java), messenger.onBind(Intent(app, MessengerService::class.java))
        )

        // The app crashes: replay uploads the session it recorded for a crash
        Thread { throw IllegalStateException("crash") }.apply { start(); join() }
        waitFor { ShadowWorkScheduler.run(); server.beacons().size >= 2 }
        val beacons = server.beacons()
        assertTrue(beacons.all { it.params["app"] == "webank-test" && it.params["si"] == beacons[0].params["si"] })
        val bodies = beacons.map { String(it.body, Charsets.ISO_8859_1) }
        val events = bodies.single { "\"windows\"" in it }
        // The tap where the user touched, the back key and the screen, whose screenshot goes in a beacon of its own
        assertTrue(events, "\"type\":\"touch\"" in events && "\"x\":${at.x.toInt()},\"y\":${at.y.toInt()}" in events)
        // The tap lasts as long as the user held it
        val touch = Regex("\"type\":\"touch\",\"duration\":(-?\\d+),\"x\":${at.x.toInt()},\"y\":${at.y.toInt()}")
        val duration = touch.find(events)!!.groupValues[1].toLong()
        assertTrue(events, duration in 0..tapTime)
        assertTrue(events, "\"type\":\"navigation\"" in events)
        val screenshot = Regex("\"screenshotId\":\"(\\w+)\",\"type\":\"displayView\"").find(events)!!.groupValues[1]
        assertTrue(bodies.any { it != events && screenshot in it && "PNG" in it })
    }

    companion object {
        private lateinit var server: ReplayBeaconServer

        /** The agent's configuration, read as the app starts: its application and the beacon endpoint on this machine. */
        @BeforeClass
        @JvmStatic
        fun configure() {
            server = ReplayBeaconServer()
            System.setProperty("dynatrace.applicationId", "webank-test")
            System.setProperty("dynatrace.beaconUrl", server.url())
        }

        @AfterClass
        @JvmStatic
        fun unconfigure() {
            System.clearProperty("dynatrace.applicationId")
            System.clearProperty("dynatrace.beaconUrl")
            server.close()
        }
    }
}
