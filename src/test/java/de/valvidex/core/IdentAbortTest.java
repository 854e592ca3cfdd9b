package de.valvidex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.server.IdentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** E10: an ident aborted with a reason sends ABORT with that reason over the websocket. */
@RunWith(RobolectricTestRunner.class)
public class IdentAbortTest {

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
            ActivityController<IDnowActivity> screen = Robolectric.buildActivity(IDnowActivity.class, next).setup();
            IDnowActivity ident = screen.get();
            assertNotNull("no START on the websocket", waitFor(() -> server.received.isEmpty() ? null : server.received.get(0)));

            ident.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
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
}
