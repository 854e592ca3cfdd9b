/*
 * Follows an ident's result back to the listener passed to startIdent. One test aborts an ident
 * after START reaches the server and expects a CANCELLED result carrying the abort reason as its
 * status code. The other starts an ident with no steps listed and waits for the finish screen,
 * checking that the overlay shows the checkmark animation. It then recreates the screen in
 * landscape and still expects a FINISHED result. Waits for the result use a 500 ms looper step so
 * that delayed main-thread work can come due.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bforbank.android.R;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.FinishFragment;
import de.valvidex.server.IdentServer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts the SDK (initialize + startIdent) and gets the ident's result back through its listener. */
@RunWith(RobolectricTestRunner.class)
public class IdentResultTest {

    /**
     * A zero step only runs main-looper tasks that are already due, so this behaves like the plain
     * idle used elsewhere.
     */
    private static Object waitFor(java.util.function.Supplier<Object> value) throws InterruptedException {
        return waitFor(value, Duration.ZERO);
    }

    /** Runs the main looper, its clock moving by the given step each round, until the value is there. */
    private static Object waitFor(java.util.function.Supplier<Object> value, Duration step) throws InterruptedException {
        Object result = null;
        // At most 300 rounds with 50 ms sleeps, about 15 seconds of real time; with a 500 ms step
        // the looper clock can move up to 150 seconds.
        for (int i = 0; i < 300 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            result = value.get();
            Thread.sleep(50);
        }
        return result;
    }

    @Test
    public void anAbortedIdentComesBackCancelledWithItsReason() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AtomicReference<IDnowResult> result = new AtomicReference<>();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            // result::set stores whatever the SDK reports, and result::get stays null until then,
            // which is what the waits below poll for.
            IDnowSDK.getInstance().startIdent("TST-RSULT", result::set);
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            IDnowActivity ident = Robolectric.buildActivity(IDnowActivity.class, next).setup().get();
            assertNotNull("no START on the websocket", waitFor(() -> server.received.isEmpty() ? null : server.received.get(0)));

            ident.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
            assertNotNull("no result reached the app", waitFor(result::get, Duration.ofMillis(500)));

            assertEquals(IDnowResult.ResultType.CANCELLED, result.get().getResultType());
            assertEquals("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD", result.get().getStatusCode());
        } finally {
            IDnowOrchestrator.getInstance().release();
            waitFor(() -> null);
            server.shutdown();
        }
    }

    @Test
    public void aFinishedIdentComesBackFinishedWhenThePhoneIsTurnedOnItsFinishScreen() throws Exception {
        // No steps follow the flag, and the test expects the ident to reach its finish screen
        // first.
        IdentServer server = new IdentServer("bforbank", true);
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AtomicReference<IDnowResult> result = new AtomicReference<>();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-TURNS", result::set);
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            ActivityController<IDnowActivity> ident = Robolectric.buildActivity(IDnowActivity.class, next).setup();
            assertNotNull("no finish screen", waitFor(() -> ident.get().getSupportFragmentManager().findFragmentByTag(FinishFragment.class.getSimpleName())));
            // the results were sent under the overlay's checkmark
            assertSame(LottieCompositionFactory.fromRawResSync(app, R.raw.idnow_animation_checkmark).getValue(),
                    ident.get().loadingViews.checkmarkAnimation.getComposition());

            // the user turns the phone before the finish screen closes itself
            RuntimeEnvironment.setQualifiers("+land");
            // recreate rebuilds the activity under the landscape qualifier, as a rotation would,
            // before the finish screen has closed itself.
            ident.recreate();
            assertNotNull("no result reached the app", waitFor(result::get, Duration.ofMillis(500)));

            assertEquals(IDnowResult.ResultType.FINISHED, result.get().getResultType());
        } finally {
            IDnowOrchestrator.getInstance().release();
            // An always-null supplier with a zero step runs all 300 rounds, about 15 seconds,
            // before the server stops.
            waitFor(() -> null);
            server.shutdown();
        }
    }
}
