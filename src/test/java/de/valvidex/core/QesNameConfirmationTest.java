/*
 * Checks the QES contract path: with the server's signing flow set to CONTRACT and the name
 * confirmation customization on, startIdent opens the name confirmation screen first instead of
 * the ident. The test reads the full name that the server supplied from that screen and presses
 * confirm. It then expects the ident screen to be started next, from the same first activity.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bforbank.android.R;

import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A QES contract flow shows the signer's name from the server and opens the ident once it is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class QesNameConfirmationTest {

    /**
     * Up to 300 rounds of idling and 50 ms sleeps, about 15 seconds, returning the first non-null
     * value or null.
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
    public void confirmingTheNameOpensTheIdent() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.signingFlow = "CONTRACT";
        server.customizations.put("public.idnow.platform.app.NameConfirmScreen", "true");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-QESNM", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            assertEquals(IDnowQesNameConfirmingActivity.class.getName(), next.getComponent().getClassName());
            IDnowQesNameConfirmingActivity confirm = Robolectric.buildActivity(IDnowQesNameConfirmingActivity.class, next).setup().get();
            // The expected name is the one the server supplies for this flow.
            assertEquals("Erika Muster", ((TextView) confirm.findViewById(R.id.full_name)).getText().toString());

            confirm.findViewById(R.id.confirm_button).performClick();
            // There is only one idle and no polling here: the test expects main-thread work alone
            // to start the ident after the click.
            shadowOf(Looper.getMainLooper()).idle();
            Intent ident = shadowOf(app).getNextStartedActivity();
            assertNotNull("no ident after the name is confirmed", ident);
            assertEquals("de.valvidex.core.ui.IDnowActivity", ident.getComponent().getClassName());
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }
}
