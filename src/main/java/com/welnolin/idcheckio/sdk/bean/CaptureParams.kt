package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable
import java.util.EnumMap
import java.util.HashMap
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

/**
 * CaptureParams sets the capture activity parameters
 *
 * In order to set the **Liveness** parameters,
 * you first need to set the [documentType] to [DocumentType.LIVENESS]
 *
 * Please check [EnumParameters] and [IEnumExtraParameters] to see which ones need to be set for the Liveness capture
 *
 * @see EnumParameters
 * @see IEnumExtraParameters
 */
class CaptureParams : Serializable {

    // region Attributes
    /**
     * Specifies the type of document to scan
     * @see DocumentType
     */
    var documentType = DocumentType.DISABLED

    /**
     * When this is null, getDocumentTypeOrDocumentStepType falls back to documentType.
     */
    internal var documentStepType: DocumentStepType? = null

    /**
     * EnumMap iterates in enum declaration order, so toString lists parameters in that order.
     * Extras are in a HashMap and have no set order.
     */
    internal val parameters: MutableMap<EnumParameters, Any> = EnumMap(EnumParameters::class.java)

    private val extraParameters: MutableMap<IEnumExtraParameters, Any> = HashMap()
    // endregion

    // region Public Fun
    /**
     * Add the [value] corresponding to [params] to [parameters] only if it is the same type as the expected value by [params]
     *
     * @param params  the parameter to set
     * @param value   the value to use
     * @throws IllegalArgumentException if [value] has not the expected type
     */
    fun addParameter(params: EnumParameters, value: Any) {
        // Qualified class names must match exactly, so a subclass or another numeric type (a Long
        // for an Int) is rejected.
        require(value::class.qualifiedName == params.expectedClass.qualifiedName) {
            "Value \"$value\" has a wrong type for parameter $params. Expecting type ${params.expectedClass.qualifiedName}."
        }
        // A later call overwrites the earlier value for the same key.
        parameters[params] = value
    }
    // endregion

    // region Package Only Fun
    /**
     * Add the [value] corresponding to [key] to [extraParameters] only if it is the same type as the expected value by [key]
     *
     * @param key     the parameter to set
     * @param value   the value to use
     * @throws IllegalArgumentException if [value] has not the expected type
     */
    fun addExtraParameter(key: IEnumExtraParameters, value: Any) {
        require(value::class.qualifiedName == key.expectedClass.qualifiedName) {
            "Value \"$value\" has a wrong type for extra-parameter $key. Expecting type ${key.expectedClass.qualifiedName}, found ${value::class.qualifiedName}."
        }
        extraParameters[key] = value
    }

    /**
     * Get the value corresponding to the `key`. If empty return the default value
     *
     * @param extraParameterKey The key
     */
    internal fun getExtraParameterOrDefault(extraParameterKey: IEnumExtraParameters): Any? {
        // Falls back to the key's defaultValue, so the result may be null.
        return extraParameters[extraParameterKey] ?: extraParameterKey.defaultValue
    }

    /**
     * Get the value corresponding to the `key`. If empty return the default value
     *
     * @param parameterKey the key of parameterKey
     */
    internal fun getParameterOrDefault(parameterKey: EnumParameters): Any {
        // Lookup order is the explicit value, then the special default for documentType (never
        // documentStepType), then the general default.
        return parameters[parameterKey] ?: (parameterKey.getSpecialDefaultValue(documentType) ?: parameterKey.defaultValue)
    }

    /**
     * True only when the value was set explicitly; defaults do not count.
     */
    internal fun isParameterPresent(parametersKey: EnumParameters): Boolean {
        return parameters.containsKey(parametersKey)
    }

    internal fun isExtraParameterPresent(extraParametersKey: IEnumExtraParameters): Boolean {
        return extraParameters.containsKey(extraParametersKey)
    }
    // endregion

    // region Internal Fun
    internal fun getDocumentTypeOrDocumentStepType(): Any {
        // When set, the step type takes precedence over documentType.
        return documentStepType ?: documentType
    }

    internal fun copy(): CaptureParams {
        return CaptureParams().apply {
            documentType = this@CaptureParams.documentType
            documentStepType = this@CaptureParams.documentStepType

            // Going through addParameter re-runs the type check. The copy shares the original's
            // value objects.
            this@CaptureParams.parameters.forEach { (key, value) -> addParameter(key, value) }

            this@CaptureParams.extraParameters.forEach { (key, value) -> addExtraParameter(key, value) }
        }
    }

    /**
     * Only explicit values are compared. An unset key returns null, which never equals the
     * non-null expectedValue.
     */
    internal fun doesParameterHasValue(parametersKey: EnumParameters, expectedValue: Any): Boolean {
        return parameters[parametersKey] == expectedValue
    }

    internal fun removeParameter(key: EnumParameters) {
        parameters.remove(key)
    }
    // endregion

    // region toString
    override fun toString(): String {
        val prettyParameters = StringBuilder()
        parameters.forEach { (key, value) ->
            prettyParameters.append("[$key=$value] ")
        }

        val prettyExtraParameters = StringBuilder()
        extraParameters.forEach { (key, value) ->
            prettyExtraParameters.append("[$key=$value] ")
        }

        // dropLast(1) removes the trailing space, so "[A=1] [B=2] " becomes "[A=1] [B=2]". An
        // empty map gives an empty string.
        return "CaptureParams(documentType=$documentType, parameters=${prettyParameters.toString().dropLast(1)}, extraParameters=${prettyExtraParameters.toString().dropLast(1)})"
    }
    // endregion
}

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
        captureParams?.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck?
    return integrityCheck?.docLiveness == true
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
