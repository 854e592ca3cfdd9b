/*
 * Configures the ReadID SDK entirely through reflection, looking its classes up by name at
 * runtime. createConfiguration builds a Configuration with instruction, token and timeout
 * settings, and installs a proxy tracker that passes each event name to ReadIdNfcHelper.
 * applyBranding writes theme colors and a solid header bitmap into the SDK's shared resources
 * configuration. Both methods catch every exception, print it and go on, so a missing class or
 * setter shows up only as a null configuration or as partly applied branding. Callback2 is the
 * completion hook that DocumentResultHandler calls.
 */
package de.valvidex.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import com.bforbank.android.R;

import de.valvidex.core.nfc.NfcSupportState;
import de.valvidex.core.nfc.ReadIdNfcHelper;
import de.valvidex.core.ui.ThemeColors;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ReadIdConfigurator {

    public static Object createConfiguration(String token) {
        try {
            // Class.forName throws ClassNotFoundException when the class is absent; the catch
            // below handles it and the method returns null.
            Class<?> configClass = Class.forName("com.readid.core.configuration.Configuration");
            Object config = configClass.getConstructor().newInstance();

            configClass.getMethod("setBaseUrl", String.class).invoke(config, NfcSupportState.lastNfcStatus);
            // getMethod needs the exact parameter type, so boolean.class and long.class match only
            // setters declared with primitives; a mismatch throws NoSuchMethodException and skips
            // every later setter.
            configClass.getMethod("setShowInstructionsEnabled", boolean.class).invoke(config, true);
            configClass.getMethod("setShowInstructionsAlwaysEnabled", boolean.class).invoke(config, true);
            configClass.getMethod("setOAuthToken", String.class).invoke(config, token);
            configClass.getMethod("setBackgroundTimeout", long.class).invoke(config, 1L);

            Class<?> trackerInterface = Class.forName("com.readid.core.events.ReadIDTracker");
            // The proxy stands in for a ReadIDTracker implementation. Every call on it returns
            // null, and only trackEvent with at least one argument does any work.
            Object proxy = Proxy.newProxyInstance(
                    trackerInterface.getClassLoader(),
                    new Class[]{ trackerInterface },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(
                                Object proxy,
                                Method method,
                                Object[] args) {

                            // The name test runs first. For a method with no parameters the proxy
                            // receives null instead of an empty array, and the short-circuit keeps
                            // args.length from being read unless the name is trackEvent.
                            if (method.getName().equals("trackEvent") && args.length > 0) {

                                try {
                                    Class<?> readIdEventClass =
                                            Class.forName("com.readid.core.events.ReadIDEvent");

                                    Object readIdEvent = args[0];
                                    Object nameObj =
                                            readIdEventClass
                                                    .getMethod("getName")
                                                    .invoke(readIdEvent);

                                    // A name that is not a String throws ClassCastException; the
                                    // catch below prints it, so the tracker call still returns
                                    // normally.
                                    String eventName = (String) nameObj;
                                    ReadIdNfcHelper.logReadIdEvent(eventName);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                }
                            }
                            return null;
                        }
                    }
            );

            // The setter is looked up by the interface type itself, so it matches a parameter
            // declared as ReadIDTracker.
            configClass.getMethod("setReadIDTracker", trackerInterface).invoke(config, proxy);
            return config;

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return null;
        }
    }

    /**
     * The settings are applied one at a time in this order, and an exception at any step skips all
     * the ones after it.
     */
    public static void applyBranding(Context context) {
        try {
            Class<?> readIdDataClass = Class.forName("com.readid.core.ReadIDData");
            Method getResourcesConfig =
                    readIdDataClass.getMethod("getResourcesConfiguration");

            // Invoked with a null receiver, which works only because getResourcesConfiguration is
            // static.
            Object resourcesConfig = getResourcesConfig.invoke(null);

            Class<?> resourcesConfigClass =
                    Class.forName("com.readid.core.configuration.ResourcesConfiguration");


            // Integer.class matches only a setter whose parameter is declared as Integer, not int;
            // the other color setters below use the same lookup.
            resourcesConfigClass
                    .getMethod("setPrimaryButtonColor", Integer.class)
                    .invoke(resourcesConfig, ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int headerHeight = context.getResources().getDimensionPixelSize(R.dimen.readid_header_height);


            // ARGB_8888 takes 4 bytes per pixel, so a 1080 px wide screen with a 150 px header
            // allocates 1080 * 150 * 4 = 648,000 bytes.
            Bitmap logoBitmap = Bitmap.createBitmap(screenWidth, headerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(logoBitmap);

            int backgroundColor = ContextCompat.getColor(context, R.color.idnow_black);
            // The bitmap is filled with the same black resource used below for the header,
            // background and status bar, so the header logo is a solid block of that color.
            canvas.drawColor(backgroundColor);

            resourcesConfigClass
                    .getMethod("setHeaderLogo", Bitmap.class)
                    .invoke(resourcesConfig, logoBitmap);

            resourcesConfigClass
                    .getMethod("setProgressBarColor", Integer.class)
                    .invoke(resourcesConfig, ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));

            resourcesConfigClass
                    .getMethod("setTextColor", Integer.class)
                    .invoke(resourcesConfig, ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

            resourcesConfigClass
                    .getMethod("setH2TextColor", Integer.class)
                    .invoke(resourcesConfig, ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

            // The header, background and status bar share the black resource, the text and H2 use
            // the theme's white, and the buttons and progress bar use its primary color.
            resourcesConfigClass
                    .getMethod("setHeaderColor", Integer.class)
                    .invoke(resourcesConfig, context.getResources().getColor(R.color.idnow_black));

            resourcesConfigClass
                    .getMethod("setBackgroundColor", Integer.class)
                    .invoke(resourcesConfig, context.getResources().getColor(R.color.idnow_black));

            resourcesConfigClass
                    .getMethod("setStatusBarColor", Integer.class)
                    .invoke(resourcesConfig, context.getResources().getColor(R.color.idnow_black));

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Completion hook; DocumentResultHandler calls onFinished once for each call its proxy
     * receives.
     */
    public interface Callback2 {

        void onFinished();
    }
}
