/*
 * Covers the consent screen that comes before an ident when the server's customization turns it
 * on. Each test starts an ident from a plain host activity against a local IdentServer with one
 * capture step, then builds the privacy activity the SDK asks to open. The animated checkbox is
 * ticked and its animation-end hook is called by hand. The first test checks the server's labels,
 * and checks that pressing start opens nothing until consent is given. The second recreates the
 * screen after the tick and checks that both the tick and the start button still work.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.bforbank.android.R;

import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.ui.consent.IDnowPrivacyActivity;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** With the consent screen on, it shows the server's labels, and the ident opens only after the user accepts the privacy terms. */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {

    /**
     * Polls like the bank-transfer test's helper, but up to 300 rounds of 50 ms, about fifteen
     * seconds. It returns the first non-null value, or null once the rounds run out.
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
    public void proceedOpensTheIdentOnceConsentIsGiven() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        // With this customization set, the first screen the SDK starts must be the privacy
        // activity rather than the ident.
        server.customizations.put("public.idnow.platform.consentScreen", "true");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-CNSNT", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            assertEquals(IDnowPrivacyActivity.class.getName(), next.getComponent().getClassName());
            IDnowPrivacyActivity consent = Robolectric.buildActivity(IDnowPrivacyActivity.class, next).setup().get();
            // the screen shows the labels that the server sent
            assertEquals("Before we start", ((TextView) consent.findViewById(R.id.consentScreenHeader)).getText().toString());
            // The header must equal the text the server holds under this key, so the check follows
            // any change to that message.
            assertEquals(server.messages.get("idnow.platform.consent.v2.message"), ((TextView) consent.findViewById(R.id.checkScreenDocumentHeader)).getText().toString());
            assertEquals("Start identification", ((TextView) consent.findViewById(R.id.buttonStartIdent)).getText().toString());
            assertEquals("Privacy policy", ((TextView) consent.findViewById(R.id.textViewPrivacyPolicy)).getText().toString());
            assertEquals("Terms of use", ((TextView) consent.findViewById(R.id.textTermsOfService)).getText().toString());

            consent.findViewById(R.id.buttonStartIdent).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes what it returns, so null here means nothing was
            // started after the privacy screen.
            assertNull("opened without consent", shadowOf(app).getNextStartedActivity());

            LottieAnimationView box = consent.findViewById(R.id.privacy_item_body_checkbox);
            // The box is ticked only once its composition exists, which waitFor detects as a
            // non-null value.
            assertNotNull("checkbox animation not loaded", waitFor(box::getComposition));
            ((Checkable) box).setChecked(true);
            // the box reports its check when its animation ends; Lottie's animator doesn't run to its end here
            ((IDnowLottieCheckBox) box).onAnimationEnd(null);
            shadowOf(Looper.getMainLooper()).idle();
            // privacyAccepted is read straight from the activity, so this checks the screen's own
            // state once the box has reported its check.
            assertTrue("check not reported", consent.privacyAccepted);
            consent.findViewById(R.id.buttonStartIdent).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only after consent does pressing start record an activity, and that activity must be
            // the ident screen.
            Intent ident = shadowOf(app).getNextStartedActivity();
            assertNotNull("no ident after consent", ident);
            assertEquals("de.valvidex.core.ui.IDnowActivity", ident.getComponent().getClassName());
        } finally {
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }

    @Test
    public void consentGivenBeforeARotationStillOpensTheIdent() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.customizations.put("public.idnow.platform.consentScreen", "true");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-CNSRT", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            ActivityController<IDnowPrivacyActivity> screen = Robolectric.buildActivity(IDnowPrivacyActivity.class, next).setup();
            IDnowLottieCheckBox box = screen.get().findViewById(R.id.privacy_item_body_checkbox);
            assertNotNull("checkbox animation not loaded", waitFor(box::getComposition));
            // A click goes through the box's own click handling rather than setChecked; the
            // animation-end call then reports the check.
            box.performClick();
            box.onAnimationEnd(null);

            // the device turns: the screen is built again from its saved state
            IDnowPrivacyActivity turned = screen.recreate().get();
            box = turned.findViewById(R.id.privacy_item_body_checkbox);
            assertNotNull("checkbox animation not loaded", waitFor(box::getComposition));
            // The rebuilt box's animation is also ended by hand, because its check is reported
            // only on that call.
            box.onAnimationEnd(null);
            shadowOf(Looper.getMainLooper()).idle();
            // isChecked on the new box shows the tick survived the rebuild. The start press that
            // follows shows the screen's consent survived as well.
            assertTrue("check lost on rotation", box.isChecked());
            turned.findViewById(R.id.buttonStartIdent).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent ident = shadowOf(app).getNextStartedActivity();
            assertNotNull("no ident after a rotation", ident);
            assertEquals("de.valvidex.core.ui.IDnowActivity", ident.getComponent().getClassName());
        } finally {
            // Release runs even when an assertion fails, and before the server shuts down.
            IDnowOrchestrator.getInstance().release();
            server.shutdown();
        }
    }
}
