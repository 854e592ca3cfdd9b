/*
 * Covers two ways an ident is left. In the first, an ident screen with camera permission waits for
 * START on the websocket and is then aborted with a reason; the server's record for the ident must
 * hold that reason, and destroying the screen must shut its camera's capture executor down. In the
 * second, no permission is granted and the permission request is answered empty, so the abort
 * popup must appear with no camera built, and declining the popup must ask for the permission
 * again. Both tests release the orchestrator and wait before stopping the server.
 */
package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bforbank.android.R;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** An ident aborted with a reason sends ABORT with that reason over the websocket. */
@RunWith(RobolectricTestRunner.class)
public class IdentAbortTest {

    /**
     * Same polling as the other tests but capped at 100 rounds of 50 ms, about 5 seconds; it
     * returns null if the value never appears.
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

    @Test
    public void abortSendsTheReasonToTheServer() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-ABORT", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            // the user has let the app use the camera
            shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            // The controller is kept so the screen's lifecycle can be driven through to destroy
            // after the abort.
            ActivityController<IDnowActivity> screen = Robolectric.buildActivity(IDnowActivity.class, next).setup();
            IDnowActivity ident = screen.get();
            assertNotNull("no START on the websocket", waitFor(() -> server.received.isEmpty() ? null : server.received.get(0)));

            ident.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
            // The result is discarded: the call only waits until the server's record has a
            // non-null abort reason.
            waitFor(() -> server.idents.get("TST-ABORT").abortReason);

            assertEquals("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD", server.idents.get("TST-ABORT").abortReason);
            // the left screen is destroyed: its camera's frame thread ends with it
            screen.pause().stop().destroy();
            assertTrue(ident.cameraController.cameraCapture.executor.isShutdown());
        } finally {
            IDnowOrchestrator.getInstance().release();
            waitFor(() -> null);
            server.shutdown();
        }
    }

    @Test
    public void anInterruptedCameraRequestShowsTheAbortPopupAndAsksAgain() throws Exception {
        IdentServer server = new IdentServer("bforbank", true, "FRONT_CAPTURE");
        server.start();
        try {
            FragmentActivity app = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            IDnowSDK.getInstance().initialize(app, IDnowConfig.Builder.getInstance().build());
            IDnowSDK.getInstance().startIdent("TST-PERMS", result -> { });
            Intent next = (Intent) waitFor(() -> shadowOf(app).getNextStartedActivity());
            assertNotNull(next);
            // No permission is granted in this test, so setup ends with a camera permission
            // request, which is fetched next.
            IDnowActivity ident = Robolectric.buildActivity(IDnowActivity.class, next).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(ident).getLastRequestedPermission();
            assertNotNull("camera not asked for", asked);
            // the request is interrupted: the system answers with no results
            ident.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment popup = ident.getSupportFragmentManager().findFragmentByTag(AbortPopupFragment.class.getSimpleName());
            assertNotNull("no abort popup", popup);
            assertNull("camera started without permission", ident.cameraController);
            // The popup's no button is expected to trigger a fresh request; assertNotSame compares
            // object identity, so even an equal request for the same permission counts as new.
            popup.requireView().findViewById(R.id.no_button).performClick();
            assertNotSame("camera not asked for again", asked, shadowOf(ident).getLastRequestedPermission());
        } finally {
            IDnowOrchestrator.getInstance().release();
            // An always-null supplier runs all 100 rounds, about 5 seconds, letting released work
            // settle before shutdown.
            waitFor(() -> null);
            server.shutdown();
        }
    }
}
