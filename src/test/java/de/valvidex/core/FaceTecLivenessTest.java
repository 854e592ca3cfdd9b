/*
 * Runs the liveness step end to end: the SDK starts an ident whose server lists a FaceTec
 * instruction and a liveness step, and the ident screen shows the instruction. Its continue button
 * starts a FaceTec session activity, and a click on that session's first content view lets the
 * session finish. The test then looks for a FACETEC_LIVENESS request among what the server
 * received and expects the session's result intent to carry a completed status. Every wait goes
 * through waitFor, which mixes looper idling with real sleeps because server replies arrive on
 * other threads.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bforbank.android.R;
import com.facetec.sdk.FaceTecSessionActivity;
import com.facetec.sdk.FaceTecSessionStatus;
import com.fasterxml.jackson.databind.JsonNode;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.FaceTecInstructionFragment;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The liveness step runs a FaceTec session with the server's token and completes it with the server's scan result. */
@RunWith(RobolectricTestRunner.class)
public class FaceTecLivenessTest {

    /**
     * Polls up to 300 rounds, each idling the main looper, reading the value and sleeping 50 ms,
     * so it waits at most about 15 seconds; it returns the first non-null value, or null when the
     * rounds run out.
     */
    private static Object waitFor(java.util.function.Supplier<Object> value) throws InterruptedException {
        Object result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
            Thread.sleep(50);
        }
        return result;
    }

    @Test
    public void livenessSessionIsCheckedByTheServer() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "SHOW_FACETEC_INSTRUCTION", "FACETEC_LIVENESS");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-LIVEN", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            // Camera permission is granted before the ident screen is built, so setup does not
            // stop at a permission request.
            shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            IDnowActivity ident = Robolectric.buildActivity(IDnowActivity.class, next).setup().get();
            Fragment instruction = (Fragment) waitFor(() -> ident.getSupportFragmentManager()
                    .findFragmentByTag(FaceTecInstructionFragment.class.getSimpleName()));
            assertNotNull("no liveness instruction", instruction);

            instruction.requireView().findViewById(R.id.button_continue).performClick();
            Intent scan = (Intent) waitFor(() -> shadowOf(ident).getNextStartedActivity());
            assertNotNull("no liveness session", scan);
            assertEquals(FaceTecSessionActivity.class.getName(), scan.getComponent().getClassName());
            FaceTecSessionActivity session = Robolectric.buildActivity(FaceTecSessionActivity.class, scan).setup().get();
            ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0).performClick();
            waitFor(() -> session.isFinishing() ? Boolean.TRUE : null);

            JsonNode liveness = null;
            // The loop keeps the last matching request, not the first.
            for (JsonNode request : server.received) {
                if (request.path("command").asText().equals("FACETEC_LIVENESS")) {
                    liveness = request;
                }
            }
            assertNotNull("no liveness request", liveness);
            assertTrue(session.isFinishing());
            assertEquals(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
                    FaceTecSessionActivity.getSessionResultFromActivityResult(shadowOf(session).getResultIntent()).getStatus());
        } finally {
            IDnowOrchestrator.getInstance().release();
            // A supplier that is always null runs all 300 rounds, about 15 seconds, so work posted
            // by release can run before the server shuts down.
            waitFor(() -> null);
            server.shutdown();
        }
    }
}
