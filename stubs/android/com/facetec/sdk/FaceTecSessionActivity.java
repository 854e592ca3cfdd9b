/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 * The session screen is a plain button: no face is scanned; the scan it hands to the processor
 * carries the session token, and the processor's server answer ends the session.
 */
package com.facetec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;

import java.io.ByteArrayOutputStream;

public class FaceTecSessionActivity extends Activity {

    static final String EXTRA_RESULT = "facetec_session_result";
    static final int REQUEST_CODE = 1001;
    static FaceTecFaceScanProcessor pendingProcessor;
    static String pendingSessionToken;

    public static void createAndLaunchSession(Activity activity, FaceTecFaceScanProcessor processor, String sessionToken) {
        pendingProcessor = processor;
        pendingSessionToken = sessionToken;
        activity.startActivityForResult(new Intent(activity, FaceTecSessionActivity.class), REQUEST_CODE);
    }

    public static FaceTecSessionResult getSessionResultFromActivityResult(Intent data) {
        return data == null ? null : (FaceTecSessionResult) data.getSerializableExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button scan = new Button(this);
        scan.setText("Scan face");
        scan.setBackgroundColor(FaceTecSDK.customization.getGuidanceCustomization().buttonBackgroundNormalColor);
        scan.setOnClickListener(v -> scan());
        setContentView(scan);
    }

    /**
     * Completes the scan: the face scan carries the session token, the audit trail one image.
     */
    void scan() {
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String audit = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        String faceScan = Base64.encodeToString(("facescan:" + pendingSessionToken).getBytes(), Base64.NO_WRAP);
        FaceTecSessionResult result = new FaceTecSessionResult(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
                faceScan, new String[]{audit}, new String[]{audit});
        if (pendingSessionToken == null || pendingSessionToken.isEmpty()) {
            finishWith(new FaceTecSessionResult(FaceTecSessionStatus.UNKNOWN_INTERNAL_ERROR, null, null, null));
            return;
        }
        pendingProcessor.processSessionWhileFaceTecSDKWaits(result, new FaceTecFaceScanResultCallback(this, result));
    }

    @Override
    public void onBackPressed() {
        finishWith(new FaceTecSessionResult(FaceTecSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON, null, null, null));
    }

    void finishWith(FaceTecSessionResult result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
