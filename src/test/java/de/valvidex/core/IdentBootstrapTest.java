/*
 * Checks the REST bootstrap behind startIdent against a local IdentServer. The first test waits
 * until the SDK launches its next activity, then expects that activity to be IDnowActivity and the
 * server's session key for the transaction token to be the orchestrator's identifier. The second
 * gives the server a service rating URL and two customizations set to null. It expects the ident
 * still to open with the URL stored in AppConfig, so null entries must not stop the settings from
 * being read.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import de.valvidex.core.util.AppConfig;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** startIdent runs the REST bootstrap (info, start, resources) against the server. */
@RunWith(RobolectricTestRunner.class)
public class IdentBootstrapTest {

    @Test
    public void startIdentGetsASessionAndOpensTheIdent() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(activity, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-KQWEZ", result -> { });
            Intent next = null;
            // The launch follows network replies on other threads, so the main looper is idled and
            // real time given in up to 100 rounds of 50 ms, about 5 seconds.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            assertNotNull("no ident screen started", next);
            assertNotNull(server.idents.get("TST-KQWEZ").sessionKey);
            // The same key on both sides ties the orchestrator's state to the session the server
            // created.
            assertEquals(server.idents.get("TST-KQWEZ").sessionKey, IDnowOrchestrator.getInstance().identifier);
            assertEquals("de.valvidex.core.ui.IDnowActivity", next.getComponent().getClassName());
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }

    @Test
    public void aNullSettingIsSkippedAndTheIdentStillOpens() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.customizations.put("public.idnow.platform.android.serviceRatingURL", "https://localhost/rate");
        // Null values go into the customizations map to check that the bootstrap passes over them.
        server.customizations.put("public.idnow.platform.showConsentScreen", null);
        server.customizations.put("public.idnow.platform.userAbort.reasons.list.NFC", null);
        server.start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(activity, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-NULLS", result -> { });
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            assertNotNull("no ident screen started", next);
            assertEquals("https://localhost/rate", AppConfig.getInstance().serviceRatingUrl);
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }
}
