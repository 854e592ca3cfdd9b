// Stand-in for the digital-PIN SDK (not served). It asks the PIN host for the card PIN:
//   POST <hostUrl> {"token","signature"}                    -> {"sessionId","pin"}  (the PIN digits)
//   POST <hostUrl>/delivery {"token","sessionId","status"}  -> {"errorCode"}
// and draws the digits into the image that the SDK hands back. Error codes: "0" success,
// "1" the host answered with an error, "2" the host could not be reached.
package com.galtador.digitalpin.cardcompanionsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class PINDistribution {
    private PINDistribution() {
    }

    public static PINResponse retrievePINCaptcha(Context context, String hostUrl, String token, String signature) {
        try {
            JSONObject answer = post(hostUrl, new JSONObject().put("token", token).put("signature", signature));
            if (answer == null) {
                return PINResponse.fromErrorCode("1");
            }
            return PINResponse.create(1, answer.getString("sessionId"), drawPin(answer.getString("pin")), "");
        } catch (Exception e) {
            return PINResponse.fromErrorCode("2");
        }
    }

    public static ExecutionResponse notifyDelivery(Context context, String hostUrl, String token, String sessionId, String status) {
        try {
            JSONObject answer = post(hostUrl + "/delivery",
                    new JSONObject().put("token", token).put("sessionId", sessionId).put("status", status));
            return new ExecutionResponse(answer == null ? "1" : answer.getString("errorCode"), "");
        } catch (Exception e) {
            return new ExecutionResponse("2", String.valueOf(e.getMessage()));
        }
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new JSONObject(bytes.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String drawPin(String pin) {
        Bitmap bitmap = Bitmap.createBitmap(64 * Math.max(pin.length(), 1), 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(pin, 8, 72, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }
}
