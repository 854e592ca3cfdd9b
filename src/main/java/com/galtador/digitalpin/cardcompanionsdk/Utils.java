/*
 * Static helpers for the SDK: version string, request payload, device description, error-log
 * upload and audio playback. sendErrorLog combines several of them. It formats a message with
 * buildErrorMessage, obtains network capabilities through a reflective call, and describes the
 * device with getDeviceInfo. It then packs these into a request body and sends it only when
 * capabilities were found, swallowing exceptions along the way. playAudio writes audio bytes to a
 * cache file and plays them with MediaPlayer, reporting the failing stage as an SdkException code.
 * The private constructor prevents instantiation.
 */
package com.galtador.digitalpin.cardcompanionsdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static int stateA = 1;
    /**
     * Returned by getSDKVersion and written into device info as ccsdk_version.
     */
    public static final String SDK_VERSION = "2.0.1";
    private static int stateB;

    private Utils() {
    }

    public static String getSDKVersion() {
        int i = stateB;
        stateA = (i + 77) % 128;
        stateA = (i + 47) % 128;
        return SDK_VERSION;
    }

    /**
     * uniq fills both IdBEL and IdFournisseur, and timeStamp fills both Timestamp and
     * IdTransaction; Type is fixed to "02". A null argument drops its key, because JSONObject.put
     * with null removes the mapping.
     */
    public static String buildPayload(String uniq, String serialNumber, String timeStamp) {
        String payload;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IdBEL", uniq);
            jsonObject.put("IdPorteur", serialNumber);
            jsonObject.put("Timestamp", timeStamp);
            jsonObject.put("IdFournisseur", uniq);
            jsonObject.put("IdTransaction", timeStamp);
            jsonObject.put("Type", "02");
            payload = jsonObject.toString();
        } catch (JSONException e) {
            // A failure returns an empty payload rather than throwing.
            return "";
        }
        int i = stateA + 15;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return payload;
    }

    public static void sendErrorLog(Context context, String signature, String token, String sessionId, String hook, Exception exception) {
        try {
            int i = stateB + 77;
            stateA = i % 128;
            // A token that is null, empty or only whitespace ends the call with nothing sent.
            if (StringUtils.isAnyBlank(token)) {
                return;
            }
            int i2 = stateB + 73;
            stateA = i2 % 128;
            try {
                String logSessionId;
                if (i2 % 2 == 0) {
                    CharSequence[] charSequenceArr = new CharSequence[0];
                    charSequenceArr[0] = sessionId;
                    if (!StringUtils.isAnyBlank(charSequenceArr)) {
                        logSessionId = sessionId;
                    } else {
                        logSessionId = "error";
                    }
                } else if (!StringUtils.isAnyBlank(sessionId)) {
                    logSessionId = sessionId;
                } else {
                    // A blank session id is logged as "error", so the field is never empty.
                    logSessionId = "error";
                }
                // hook is used twice: as the error code in the message and as the signature field
                // of the body, while the signature parameter only selects the connection below.
                String log = buildErrorMessage(hook, exception);
                NetworkCapabilities networkCapabilities;
                try {
                    networkCapabilities = (NetworkCapabilities) ((Class) ClassLookup.lookup((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55840), TextUtils.lastIndexOf("", '0', 0, 0) + 58, 106 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("getErrorCode", Context.class).invoke(null, context);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("token", token);
                hashMap.put("signature", hook);
                hashMap.put("sessionId", logSessionId);
                // Fixed for every log entry: status "3" and the literal "log" in both public-key
                // fields.
                hashMap.put("status", "3");
                hashMap.put("clientPublicKeyX", "log");
                hashMap.put("clientPublicKeyY", "log");
                hashMap.put("userInformation", getDeviceInfo(networkCapabilities));
                hashMap.put("log", log);
                Object body;
                try {
                    body = ((Class) ClassLookup.lookup((char) (55840 - TextUtils.indexOf("", "")), 57 - Color.red(0), View.MeasureSpec.getSize(0) + 106)).getMethod("valueOf", Map.class).invoke(null, hashMap);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // The log is only sent when network information is available
                if (networkCapabilities != null) {
                    Object connection;
                    try {
                        char key = (char) (55888 - AndroidCharacter.getMirror('0'));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The object obtained for signature is passed as the HttpURLConnection
                        // argument of the next call, together with body.
                        connection = ((Class) ClassLookup.lookup(key, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 56, 105 - ImageFormat.getBitsPerPixel(0))).getMethod("getErrorCode", String.class).invoke(null, signature);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    try {
                        ((Class) ClassLookup.lookup((char) (ExpandableListView.getPackedPositionChild(0L) + 55841), 57 - View.resolveSize(0, 0), 154 - AndroidCharacter.getMirror('0'))).getMethod("getErrorCode", HttpURLConnection.class, String.class).invoke(null, connection, body);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
            } catch (Exception e) {
                // Failures while sending the log are ignored
            }
        } catch (Throwable th) {
            // Exceptions inside the upload are swallowed, so this only rethrows Errors and
            // failures from the token check, without declaring them.
            throw sneakyThrow(th);
        }
    }

    public static void playAudio(Context context, byte[] audio, String extension, float volume) throws SdkException {
        // Error code reported for the step that failed
        int step = 90752;
        // Declared outside the try so the catch block can release a player that was already
        // created.
        MediaPlayer mediaPlayer = null;
        try {
            // Volume is a fraction of the music stream's maximum, applied without UI when it lies
            // in (0, 1]. For example, 0.5 with a maximum of 15 sets (int) 7.5 = 7. Zero, negative
            // values or values above 1 leave the device volume unchanged.
            if (volume > 0.0f) {
                int i = stateA;
                stateB = (i + 3) % 128;
                if (volume <= 1.0f) {
                    stateB = (i + 31) % 128;
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    audioManager.setStreamVolume(3, (int) (((float) audioManager.getStreamMaxVolume(3)) * volume), 0);
                }
            }
            mediaPlayer = new MediaPlayer();
            // The player releases itself when playback ends, because the method keeps no reference
            // after start returns.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            step = 90753;
            // A temporary file in the cache directory with the given extension lets MediaPlayer
            // read the audio through a file descriptor; a failure creating it reports 90753.
            File tempFile = File.createTempFile("thales", extension, context.getCacheDir());
            tempFile.deleteOnExit();
            // Failures opening or writing the file report 90754.
            step = 90754;
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(audio);
            outputStream.close();
            step = 90755;
            mediaPlayer.reset();
            FileInputStream inputStream = new FileInputStream(tempFile);
            try {
                step = 90756;
                // Closing the stream right after setDataSource is allowed, because MediaPlayer no
                // longer needs the caller's descriptor once that call returns.
                mediaPlayer.setDataSource(inputStream.getFD());
            } finally {
                inputStream.close();
            }
            // prepare runs synchronously; step is not advanced before it, so a failure here
            // reports 90756.
            mediaPlayer.prepare();
            step = 90757;
            mediaPlayer.start();
        } catch (Exception e) {
            // Release happens only on failure; after a successful start, the completion listener
            // releases the player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // The current step becomes the message and the original exception is kept as the
            // cause, e.g. "90757" when start fails.
            throw new SdkException(String.valueOf(step), e);
        }
    }

    private static String buildErrorMessage(String errorCode, Exception exception) {
        // Produces "errorCode: <code> " followed by the exception description; hook "E1" with no
        // exception gives "errorCode: E1 ".
        StringBuilder sb = new StringBuilder("errorCode: ").append(errorCode).append(" ");
        if (exception != null) {
            sb.append(SdkException.describe(exception));
            int i = stateA + 87;
            stateB = i % 128;
        }
        String message = sb.toString();
        int i2 = stateB + 73;
        stateA = i2 % 128;
        return message;
    }

    public static String getDeviceInfo(NetworkCapabilities networkCapabilities) {
        try {
            String sdkVersion = getSDKVersion();
            // Seconds since the epoch as a decimal string, e.g. 1700000000123 ms becomes
            // "1700000000".
            String timestamp = Long.toString(System.currentTimeMillis() / 1000);
            String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
            String androidVersionName = getAndroidVersionName();
            String displayCountry = Locale.getDefault().getDisplayCountry();
            String displayName = Locale.getDefault().getDisplayName();
            String connection;
            if (networkCapabilities == null) {
                connection = "unknown";
            } else {
                int i = stateB + 29;
                stateA = i % 128;
                if (i % 2 == 0 ? networkCapabilities.hasTransport(0) : networkCapabilities.hasTransport(1)) {
                    connection = "Wifi";
                } else if (networkCapabilities.hasTransport(0)) {
                    connection = "WWAN";
                } else if (networkCapabilities.hasTransport(3)) {
                    connection = "Ethernet";
                } else {
                    connection = "Other";
                }
                // getSignalStrength exists only from API 29; its value is appended as is, e.g.
                // "Wifi -60dB".
                if (Build.VERSION.SDK_INT >= 29) {
                    connection = connection + " " + networkCapabilities.getSignalStrength() + "dB";
                }
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ccsdk_version", sdkVersion);
                jsonObject.put("device_timestamp", timestamp);
                jsonObject.put("device_model", deviceModel);
                jsonObject.put("os_name", "Android");
                jsonObject.put("os_version", androidVersionName);
                jsonObject.put("country", displayCountry);
                jsonObject.put("language", displayName);
                jsonObject.put("connection", connection);
            } catch (JSONException e) {
                // Errors come back as text beginning "error:Android:" instead of an exception, so
                // the log's userInformation field is always filled.
                return "error:Android:" + e.getMessage();
            }
            int i2 = stateA;
            stateB = (i2 + 15) % 128;
            int i3 = i2 + 91;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                return jsonObject.toString();
            }
            jsonObject.toString();
            throw null;
        } catch (Exception e) {
            return "error:Android:" + e.getMessage();
        }
    }

    /**
     * Names API levels 26 to 30; any other level, e.g. 31, yields "31 (unknown)".
     */
    private static String getAndroidVersionName() {
        int i = stateB + 97;
        stateA = i % 128;
        int sdkInt;
        if (i % 2 == 0) {
            sdkInt = Build.VERSION.SDK_INT;
            int i4 = 83 / 0;
            switch (sdkInt) {
                case 26:
                    return "Oreo(Android 8.0)";
                case 27:
                    return "Oreo(Android 8.1)";
                case 28:
                    return "Pie(Android 9.0)";
                case 29:
                    return "Q(Android 10.0)";
                case 30:
                    return "Android 11";
                default:
                    break;
            }
        } else {
            sdkInt = Build.VERSION.SDK_INT;
            switch (sdkInt) {
                case 26:
                    return "Oreo(Android 8.0)";
                case 27:
                    return "Oreo(Android 8.1)";
                case 28:
                    return "Pie(Android 9.0)";
                case 29:
                    return "Q(Android 10.0)";
                case 30:
                    return "Android 11";
                default:
                    break;
            }
        }
        return sdkInt + " (unknown)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without a throws clause; callers write
        // throw sneakyThrow(th) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
