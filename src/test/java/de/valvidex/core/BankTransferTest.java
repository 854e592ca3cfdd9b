/*
 * Runs one ident through the SDK against a local IdentServer that is set up with a bank-transfer
 * start step and end step. The ident starts from a plain host activity, and the test builds the
 * activity the SDK asks to open. It presses the landing screen's continue button, finds the wizard
 * nested in the bank-transfer fragment, and presses the wizard's second child, which must be
 * enabled. It then waits for the server to receive BANKTRANSFER_END with data.completed true, and
 * checks that the session data is marked complete.
 */
package de.valvidex.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import de.valvidex.core.dto.SessionData;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.BankTransferFragment;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bank-transfer step opens the wizard with the server's key and reports its outcome as BANKTRANSFER_END. */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

    /**
     * Polls at most 100 times, idling the main looper before each read and sleeping 50 ms after
     * it. The first non-null value ends the wait; after about five seconds it gives up and returns
     * null.
     */
    private static Object waitFor(java.util.function.Supplier<Object> value) throws InterruptedException {
        Object result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
            Thread.sleep(50);
        }
        return result;
    }

    /**
     * Returns the first received request whose command field matches, or null so that waitFor
     * keeps polling. Jackson's path() yields a missing node rather than null, so a request without
     * a command simply does not match.
     */
    private static JsonNode request(IdentServer server, String command) {
        for (JsonNode request : server.received) {
            if (request.path("command").asText().equals(command)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void completedWizardEndsTheStep() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "BANKTRANSFER_START", "BANKTRANSFER_END");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-BANKS", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            // the user has let the app use the camera
            shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            IDnowActivity ident = Robolectric.buildActivity(IDnowActivity.class, next).setup().get();

            // the landing screen of the step, then the wizard with the key the server gave
            Object start = waitFor(() -> ident.findViewById(com.bforbank.android.R.id.button_continue));
            assertNotNull("no bank-transfer landing screen", start);
            ((android.view.View) start).performClick();
            BankTransferFragment step = (BankTransferFragment) waitFor(() -> {
                for (Fragment f : ident.getSupportFragmentManager().getFragments()) {
                    if (f instanceof BankTransferFragment && f.getChildFragmentManager().findFragmentByTag("banktransfer_fragment") != null) {
                        return f;
                    }
                }
                return null;
            });
            assertNotNull("no wizard", step);
            ViewGroup wizard = (ViewGroup) step.getChildFragmentManager().findFragmentByTag("banktransfer_fragment").getView();
            assertNotNull(wizard);
            // The wizard's second child is used as the completion button; its being enabled is
            // taken to mean that the session key arrived.
            Button complete = (Button) wizard.getChildAt(1);
            assertTrue("the wizard has no session key", complete.isEnabled());

            complete.performClick();
            JsonNode end = (JsonNode) waitFor(() -> request(server, "BANKTRANSFER_END"));

            assertNotNull("no BANKTRANSFER_END", end);
            assertTrue(end.path("data").path("completed").asBoolean());
            assertTrue(SessionData.getInstance().isComplete);
        } finally {
            // Releasing the orchestrator runs even when an assertion fails. waitFor with a
            // supplier that always returns null runs its full 100 rounds, which idles the looper
            // for about five seconds before the server stops.
            IDnowOrchestrator.getInstance().release();
            waitFor(() -> null);
            server.shutdown();
        }
    }
}
