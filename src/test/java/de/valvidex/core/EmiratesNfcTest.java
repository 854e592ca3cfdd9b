/*
 * Checks the NFC reading screen under Robolectric against a local IdentServer: an SDK ident is
 * started first, the device gets an NFC feature and an enabled adapter, then the start button is
 * pressed and a mock tag is dispatched. The test expects the fragment tagged "b" to be a visible
 * NfcReadingFragment with reader mode on, and the tag to end in an alert tagged "h1" whose body
 * reports the missing NFC library. The finally block releases the orchestrator before stopping the
 * server, so neither outlives the test.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.Tag;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bforbank.android.R;

import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.ui.emirates.NfcReadingFragment;
import de.valvidex.core.ui.main.SimpleAlertFragment;
import de.valvidex.server.IdentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The Emirates NFC screen starts reading, and a card reaches the toolkit call, which fails softly without the toolkit. */
@RunWith(RobolectricTestRunner.class)
public class EmiratesNfcTest {

    @Test
    public void startReadingWaitsForTheCardAndReportsTheMissingToolkit() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "EMIRATES_NFC_DATA_PROCESS");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-EMNFC", result -> { });
            // The feature is declared before the NFC screen is built, because Robolectric only
            // hands out a default NFC adapter when it is, and the not-null check below relies on
            // that.
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
            IDnowEmiratesNfcActivity nfc = Robolectric.buildActivity(IDnowEmiratesNfcActivity.class).setup().get();
            assertNotNull(nfc.nfcAdapter);
            shadowOf(nfc.nfcAdapter).setEnabled(true);

            nfc.findViewById(R.id.button_start_reading).performClick();
            // Two seconds of looper time let delayed work from the click run before the fragment
            // and reader mode are checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Fragment reading = nfc.getSupportFragmentManager().findFragmentByTag("b");
            assertTrue(reading instanceof NfcReadingFragment && reading.isVisible());
            assertTrue("reader mode not on", shadowOf(nfc.nfcAdapter).isInReaderMode());

            Tag card = ShadowNfcAdapter.createMockTag();
            // The mock tag reaches the callback that reader mode registered, and idle then runs
            // what that callback posts to the main thread.
            shadowOf(nfc.nfcAdapter).dispatchTagDiscovered(card);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment alert = nfc.getSupportFragmentManager().findFragmentByTag("h1");
            assertTrue(alert instanceof SimpleAlertFragment);
            assertEquals("NFC library is missing", ((TextView) alert.requireView().findViewById(R.id.message_body_view)).getText().toString());
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }
}
