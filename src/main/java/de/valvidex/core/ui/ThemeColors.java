/*
 * Keeps one colour value per ThemeColor in the static map colors, which the static block fills
 * with each enum default at class load. initialize then adds any colour missing from the map,
 * getColor reads the map with the enum default as the last resort, and applyTheme and
 * setPaintColor hand the result to the platform. All state is static and shared by every screen,
 * so a value put into colors shows everywhere the next time it is read.
 */
package de.valvidex.core.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The colours of the SDK's screens. Each one has a default; a customisation with the colour's key
 * replaces it, and a colour left unset may take another colour's value (fallbackColors).
 */
public class ThemeColors {

    /**
     * Each constant pairs a customisation key with an ARGB default; the leading FF byte makes
     * every default fully opaque.
     */
    public enum ThemeColor {
        PRIMARY("public.idnow.platform.primaryColor", 0xFF1A4B8C),
        PRIMARY_DARK("public.idnow.platform.primaryDarkColor", 0xFF153C70),
        PRIMARY_VARIANT("public.idnow.platform.primaryVariantColor", 0xFF3D6FB0),
        PRIMARY_HEADER("public.idnow.platform.primaryHeaderColor", 0xFF1A4B8C),
        PRIMARY_ILLUSTRATIONS("public.idnow.platform.primaryIllustrationsColor", 0xFF1A4B8C),
        PRIMARY_TRACKING("public.idnow.platform.primaryTrackingColor", 0xFF2E9E4F),
        PRIMARY_BUTTON("public.idnow.platform.primaryButtonColor", 0xFF1A4B8C),
        PRIMARY_BUTTON_PRESSED("public.idnow.platform.primaryButtonPressedColor", 0xFF0E2E57),
        PRIMARY_BUTTON_TEXT("public.idnow.platform.primaryButtonTextColor", 0xFFFFFFFF),
        SECONDARY_BUTTON("public.idnow.platform.secondaryButtonColor", 0xFFFFFFFF),
        SECONDARY_BUTTON_OUTLINE("public.idnow.platform.secondaryButtonOutlineColor", 0xFF1A4B8C),
        SECONDARY_BUTTON_TEXT("public.idnow.platform.secondaryButtonTextColor", 0xFF1A4B8C),
        BUTTON_DISABLED("public.idnow.platform.buttonDisabledColor", 0xFFB8BEC6),
        BUTTON_GREY("public.idnow.platform.buttonGreyColor", 0xFF8A929C),
        IDCARD_BORDER_NORMAL("public.idnow.platform.idcardBorderColor", 0xFFFFFFFF),
        TEXT("public.idnow.platform.textColor", 0xFF1E2329),
        INFO_TEXT_COLOR("public.idnow.platform.infoTextColor", 0xFF5A6470),
        WARNING_TEXT_COLOR("public.idnow.platform.warningTextColor", 0xFFB86E00),
        ERROR_TEXT_COLOR("public.idnow.platform.errorTextColor", 0xFFC62828),
        ERROR("public.idnow.platform.errorColor", 0xFFC62828),
        SUCCESS_COLOR("public.idnow.platform.successColor", 0xFF2E7D32),
        GRAY_1("public.idnow.platform.gray1Color", 0xFFE4E7EB),
        GRAY_2("public.idnow.platform.gray2Color", 0xFF9AA3AD),
        BLACK("public.idnow.platform.blackColor", 0xFF000000),
        WHITE("public.idnow.platform.whiteColor", 0xFFFFFFFF);

        public final String key;
        final int defaultColor;

        ThemeColor(String key, int defaultColor) {
            this.key = key;
            this.defaultColor = defaultColor;
        }
    }

    public enum ButtonSize {
        NORMAL
    }

    public static final Map<ButtonSize, Float> textSizes = new EnumMap<>(ButtonSize.class);
    public static final Map<ThemeColor, Integer> defaultColors = new EnumMap<>(ThemeColor.class);
    /**
     * Maps a colour to the one it copies; each target is PRIMARY or PRIMARY_DARK, neither of which
     * has a fallback itself, so no chain is longer than one step.
     */
    public static final Map<ThemeColor, ThemeColor> fallbackColors = new EnumMap<>(ThemeColor.class);
    /** A colour argument that asks for no tint. */
    public static final int NO_COLOR = 0;
    /**
     * Public and mutable; it holds an entry for every colour from class load on, unless code
     * removes one.
     */
    public static HashMap<ThemeColor, Integer> colors = new HashMap<>();
    public static List<ThemeColor> unsetColors = new ArrayList<>();

    static {
        textSizes.put(ButtonSize.NORMAL, 16f);
        for (ThemeColor color : ThemeColor.values()) {
            defaultColors.put(color, color.defaultColor);
        }
        fallbackColors.put(ThemeColor.PRIMARY_HEADER, ThemeColor.PRIMARY);
        fallbackColors.put(ThemeColor.PRIMARY_ILLUSTRATIONS, ThemeColor.PRIMARY);
        fallbackColors.put(ThemeColor.PRIMARY_BUTTON, ThemeColor.PRIMARY);
        fallbackColors.put(ThemeColor.PRIMARY_BUTTON_PRESSED, ThemeColor.PRIMARY_DARK);
        fallbackColors.put(ThemeColor.SECONDARY_BUTTON_OUTLINE, ThemeColor.PRIMARY);
        fallbackColors.put(ThemeColor.SECONDARY_BUTTON_TEXT, ThemeColor.PRIMARY);
        // Filled here rather than in initialize, so getColor returns the defaults even if
        // initialize is never called.
        colors.putAll(defaultColors);
    }

    /**
     * Keeps the colours of the session's customisations; fills in the defaults where none came.
     */
    public static void initialize(Context context) {
        // Only absent keys are filled, so any value already in the map, customised or default, is
        // kept.
        for (ThemeColor color : ThemeColor.values()) {
            if (!colors.containsKey(color)) {
                colors.put(color, color.defaultColor);
            }
        }
    }

    public static int getColor(ThemeColor color) {
        Integer value = colors.get(color);
        // A missing key or a stored null falls back to the enum default, not to fallbackColors;
        // for example, a null PRIMARY_BUTTON gives 0xFF1A4B8C.
        return value != null ? value : color.defaultColor;
    }

    /**
     * NO_COLOR (0) reaches the paint unchanged, as fully transparent black.
     */
    public static void setPaintColor(Paint paint, int color) {
        paint.setColor(color);
    }

    /**
     * Gives the status bar the header colour.
     */
    public static void applyTheme(Activity activity) {
        // PRIMARY_HEADER defaults to the same value as PRIMARY, so without customisation the
        // status bar takes the primary colour.
        activity.getWindow().setStatusBarColor(getColor(ThemeColor.PRIMARY_HEADER));
    }
}
