package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

/**
 * Builds a new [CaptureParams] to scan the first (or only) side of a document.
 *
 * This function ensures that the second-side-specific parameters are removed or adjusted:
 * - [EnumParameters.SCAN_BOTH_SIDES] is forced to [Forceable.DISABLED].
 * - [EnumParameters.SIDE_2_EXTRACTION] is removed, so it's not applied to this capture.
 *
 * @return A new, modified [CaptureParams] instance configured for the first side.
 */
fun buildSide1Params(baseParams: CaptureParams): CaptureParams {
    // Both per-side builders force SCAN_BOTH_SIDES to DISABLED, so shouldScanSecondSide() returns
    // false on what they build and each capture covers exactly one side.
    return baseParams.copy().apply {
        // Ensure second side scan is disabled, regardless of the original value
        addParameter(EnumParameters.SCAN_BOTH_SIDES, Forceable.DISABLED)
        // Ensure second side extraction is not included for the first scan
        removeParameter(EnumParameters.SIDE_2_EXTRACTION)
    }
}

/**
 * Builds a new [CaptureParams] to scan the second side of a document.
 *
 * This function configures the parameters for the second scan:
 * - [EnumParameters.SCAN_BOTH_SIDES] is forced to [Forceable.DISABLED].
 * - The original [EnumParameters.SIDE_2_EXTRACTION] is moved to [EnumParameters.SIDE_1_EXTRACTION]
 * for this specific capture instance.
 *
 * @return A new, modified [CaptureParams] instance configured for the second side.
 */
fun buildSide2Params(baseParams: CaptureParams): CaptureParams {
    // SIDE_2_EXTRACTION is read from baseParams, not from the copy being edited, so the removal
    // below cannot affect the value that is moved into SIDE_1_EXTRACTION.
    return baseParams.copy().apply {
        // Ensure second side scan is disabled for this operation
        addParameter(EnumParameters.SCAN_BOTH_SIDES, Forceable.DISABLED)

        // Retrieve the extraction parameters intended for side 2, with a default to avoid nulls
        val side2Extraction =
            baseParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction

        // Use the side 2 extraction parameters for this scan
        addParameter(EnumParameters.SIDE_1_EXTRACTION, side2Extraction)

        // Remove the side 2 extraction parameters as they are now under side 1
        removeParameter(EnumParameters.SIDE_2_EXTRACTION)
    }
}

/**
 * Builds a new [CaptureParams] to scan a video of the document.
 *
 * This function configures the parameters for a video-based scan:
 * - [CaptureParams.documentStepType] is set to [DocumentStepType.VIDEOIDSCAN].
 * - [EnumExtraParameters.OPTIMIZED_DOCUMENT_ORIENTATION] is added and set to `true`.
 *
 * @return A new, modified [CaptureParams] instance configured for video scanning.
 */
fun buildVideoScanParams(baseParams: CaptureParams): CaptureParams {
    // Create a copy to avoid modifying the original params object
    return baseParams.copy().apply {
        documentStepType = DocumentStepType.VIDEOIDSCAN
        addExtraParameter(EnumExtraParameters.OPTIMIZED_DOCUMENT_ORIENTATION, true)
    }
}

/**
 * The OnlineConfig cisType wins; the document type's cisType is used only when no OnlineConfig is
 * found or its cisType is null. The as? cast yields null instead of throwing, and null params give
 * null.
 */
fun getCisTypeFrom(captureParams: CaptureParams?): CISType? =
    (captureParams?.getParameterOrDefault(EnumParameters.ONLINE_CONFIG) as? OnlineConfig)?.cisType
    // If no specific CIS type is provided, fall back to the document type's default CIS type
        ?: captureParams?.documentType?.cisType

/**
 * Retrieves the Falcon Token from the extra parameters.
 *
 * @return The Falcon Token or null if not found
 */
fun CaptureParams.getFalconToken(): String? =
    getExtraParameterOrDefault(EnumExtraParametersInternal.TOKEN) as String?

fun CaptureParams.getIntegrityCheck(): IntegrityCheck =
    getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck

/**
 * Presence is checked first, so an unset ONLINE_CONFIG gives null rather than whatever
 * getParameterOrDefault would return for it.
 */
fun CaptureParams.getOnlineConfig(): OnlineConfig? =
    if (isParameterPresent(EnumParameters.ONLINE_CONFIG)) {
        getParameterOrDefault(EnumParameters.ONLINE_CONFIG) as OnlineConfig
    } else {
        null
    }

/**
 * A newly created OnlineConfig is stored before it is returned, so later calls get the same
 * instance and edits made to it stay in these params.
 */
fun CaptureParams.getOrCreateOnlineConfig(): OnlineConfig =
    getOnlineConfig() ?: OnlineConfig().also {
        addParameter(EnumParameters.ONLINE_CONFIG, it)
    }

/**
 * Checks if scanning the second side of the document is "Skippable".
 *
 * The second side is considered skippable when the [EnumParameters.SCAN_BOTH_SIDES] parameter
 * is [Forceable.ENABLED].
 *
 * @return `true` if the second side scan is skippable (i.e.,[EnumParameters.SCAN_BOTH_SIDES] is [Forceable.ENABLED]).
 */
fun CaptureParams.isSide2Skippable(): Boolean {
    // Only ENABLED counts as skippable, while shouldScanSecondSide accepts any value except
    // DISABLED, so a non-ENABLED, non-DISABLED value means the second side is scanned and cannot
    // be skipped.
    return (getParameterOrDefault(EnumParameters.SCAN_BOTH_SIDES) as Forceable) == Forceable.ENABLED
}

/**
 * Determines if video scan is used based on the provided capture parameters.
 *
 * This checks the [EnumParameters.INTEGRITY_CHECK] parameter to see if
 * [IntegrityCheck.docLiveness] is enabled, which implies that a video scan is required.
 *
 * @param captureParams The [CaptureParams] to check for the integrity check configuration.
 * Can be null.
 * @return `true` if document liveness is enabled, `false` otherwise.
 */
fun isVideoScanUsed(captureParams: CaptureParams?): Boolean {
    val integrityCheck =
        captureParams?.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck
    return integrityCheck.docLiveness
}

fun CaptureParams.shouldScanSecondSide(): Boolean =
    (getParameterOrDefault(EnumParameters.SCAN_BOTH_SIDES) as Forceable) != Forceable.DISABLED

/**
 * Store Falcon Token in capture parameters
 */
fun CaptureParams.storeFalconToken(token: String?) {
    // A null token throws IllegalArgumentException and leaves the extra parameters unchanged.
    requireNotNull(token) { "The returned Falcon Token is null! Abnormal." }
    addExtraParameter(EnumExtraParametersInternal.TOKEN, token)
}
