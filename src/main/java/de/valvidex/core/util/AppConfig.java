/*
 * Holds the process-wide SDK configuration as one lazily created singleton whose public fields are
 * filled from outside and read across the UI. Most settings are boxed Boolean or Integer values,
 * so an unset value stays null. The accessors turn null into a default: false for flags, 25 for
 * the corner radius and 70 for JPEG quality. A static helper swaps the session's process id into
 * ${transactionnumber} placeholders.
 */
package de.valvidex.core.util;

import androidx.annotation.Nullable;

import de.valvidex.core.dto.SessionData;

import java.util.List;

public class AppConfig {
    public Boolean enabledO;
    public Integer qualityA, qualityB, sizeY, sizeV, sizeW, jpegQuality, sizeQ, sizeH, sizeA, cornerRadius;
    public Boolean enabledZ, enabledJ, enabledN, enabledE, enabledF, enabledK, enabledX, enabledB, enabledS, enabledA, enabledP;
    public String colorLabelR, colorTextC, colorTextD, colorTextT, colorTextU;
    public int timeoutSeconds;
    public List<String> colorListB;

    public Boolean ratingAfterSuccess, showConsentScreen, showFinishScreen, enableIntroScreen, fullFrameForSecurityFeature,
            selfieSelectByUser, userAbortReasonsVisible, userAbortReasonsMandatory, disableFlashlight, autoHideInstruction,
            nameConfirmScreen, finishScreenButtonVisible, autoIdCheckEnabled, autoContinueEnabled, sfProgressEnabled,
            flashlightEnabled, keepAbortScreen, returnEnabled, flagJ;
    public Integer ratingWaitingTime, turningFaceWaitingTime, faceComparisonFirstImageDelay, delayBeforeAutoCapture,
            delayBeforeUrlAutoRedirect, reconnectTimeout, nfcRetryCount, instructionShowTime, finishDelay, returnDelay,
            autoContinueDelay, abortScreenDuration, faceInstructionDelay, captureTimeout;
    public int ocrVersion;
    public String redirectLink, successUrl, failureUrl, enabledRatingMode, serviceRatingUrl, returnMode, returnService;
    public static String returnPackage;
    public List<String> deviceFeatures, components;

    public static String cachedTransactionNumber;

    /**
     * Returns the input unchanged when it is null or lacks the placeholder. Otherwise every
     * occurrence is replaced with SessionData's processId, and a processId that ValueUtils reports
     * as blank becomes an empty string. For example, "Ref ${transactionnumber}" with id "ABC-1"
     * gives "Ref ABC-1".
     */
    public static String replaceTransactionNumber(@Nullable String name) {
        if (name != null && name.contains("${transactionnumber}")) {
            String transactionnumber = SessionData.getInstance().processId;

            if (ValueUtils.isBlank(transactionnumber)) {
                transactionnumber = "";
            }
            name = name.replace("${transactionnumber}", transactionnumber);
        }

        return name;
    }



    public static AppConfig instance;

    /**
     * The check and the creation run under the class lock, so concurrent first calls create only
     * one instance.
     */
    public static AppConfig getInstance() {
        synchronized (AppConfig.class) {
            if (instance == null) instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Flags are boxed, so both null (never set) and false read as false.
     */
    public final boolean isEnabledO() {
        return (enabledO!=null) && enabledO;
    }

    public final Integer getCornerRadius() {
        return cornerRadius!=null ? cornerRadius : 25;
    }

    /**
     * Button borders reuse the general corner radius, which defaults to 25 when unset.
     */
    public final Integer getBorderButtonRadius() {
        return getCornerRadius();
    }

    public final boolean isReasonRequired() {
        return userAbortReasonsMandatory != null && userAbortReasonsMandatory;
    }

    public final Integer getJpegQuality() {
        return jpegQuality!=null ? jpegQuality : 70;
    }

    /**
     * IdentViewHelper.setOverlayVisible branches on this value, and null counts as off.
     */
    public final boolean isDebugMode() {
        return (debugMode!=null) && debugMode;
    }
    public Boolean debugMode;
}
