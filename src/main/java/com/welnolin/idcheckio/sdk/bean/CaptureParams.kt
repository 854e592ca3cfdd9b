package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable
import java.util.EnumMap
import java.util.HashMap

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
