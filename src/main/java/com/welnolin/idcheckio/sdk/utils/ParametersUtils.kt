/*
 * Checks a CaptureParams set against the SDK start flags, online or offline mode, Analyze mode and
 * the document type's profile. It returns null when nothing conflicts, or an
 * INCOMPATIBLE_PARAMETERS error whose text combines every problem found. checkParameters builds
 * free-text messages in errorMsg through joinMessages. It also gathers three lists: non-default
 * parameters, mandatory extras that are absent, and forbidden extras that are present. If any list
 * or the text is non-empty, each list becomes a section placed in front of the text, and the whole
 * message is logged at ERROR level before it is returned.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context

import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DataRequirement
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.service.log.LoggingService

object ParametersUtils {
    /**
     * The document type's profile decides which parameters may differ from their default and which
     * extra parameters are mandatory or forbidden; isAnalyze adds the Analyze-only checks.
     */
    fun checkParameters(captureParams: CaptureParams, context: Context, isOnline: Boolean, isAnalyze:Boolean = false): ErrorMsg? {
        val profile = captureParams.documentType.profile
        // The lists start empty and are set to null only while the message is built, so the safe
        // calls before that always reach a real list.
        var forbParams: MutableList<Pair<String,String>>? = ArrayList()
        var missExtraParams: MutableList<String>? = ArrayList()
        var forbExtraParams: MutableList<String>? = ArrayList()
        var errorMsg = ""

        // check if SDK is well started to extract MRZ data
        if (!Idcheckio.isExtractDataNeeded) {
            // Local MRZ extraction is treated as requested when either side's codeline is anything
            // other than DISABLED.
            val side1Codeline = captureParams.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
            val side2Config = captureParams.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction
            if (side1Codeline.codeline != DataRequirement.DISABLED || side2Config.codeline != DataRequirement.DISABLED) {
                errorMsg += "You must activate/preload the SDK with extractData flag set to true if you want to use local MRZ data extraction." + ""
            }
        }

        //Check if integrityCheck and scanBothSides are compatible with Analyze
        if(isAnalyze){
            // In Analyze mode, LIVENESS and SELFIE are reported by the document type's name in the
            // forbidden extra parameters section, not as free text.
            val documentTypes = arrayListOf<DocumentType>()
            DocumentType.values().forEach {
                if (it == DocumentType.LIVENESS || it == DocumentType.SELFIE){
                    documentTypes.add(it)
                }
            }
            if(documentTypes.contains(captureParams.documentType)){
                forbExtraParams?.add(captureParams.documentType.name)
            }

            if(captureParams.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck != IntegrityCheck.none() ) {
                // Here the new message goes after the existing text, while most later checks call
                // joinMessages with the new message first, so it lands in front.
                errorMsg = joinMessages(errorMsg, "The following parameters is forbidden with the Analyze mode:" + EnumParameters.INTEGRITY_CHECK)
            }
            val cisType = getCisTypeFrom(captureParams)
            // getCisTypeFrom is called again below for online mode; in Analyze mode the OTHER type
            // rules out any SCAN_BOTH_SIDES value except DISABLED.
            if (cisType == CISType.OTHER && captureParams.getParameterOrDefault(EnumParameters.SCAN_BOTH_SIDES) != Forceable.DISABLED){
                errorMsg = joinMessages("Scan Both Sides cannot be used in Attachment mode. Call this service as many times as necessary to analyze several documents", errorMsg)
            }
        }

        // Added to forbParams by hand, so this pair shows up in the parameter section even though
        // the profile loop never produced it.
        if (captureParams.documentType == DocumentType.LIVENESS && captureParams.getParameterOrDefault(EnumParameters.ORIENTATION) == Orientation.AUTOMATIC) {
            forbParams?.add(Pair("ORIENTATION", "AUTOMATIC"))
        }

        if (!isOnline && captureParams.documentType == DocumentType.LIVENESS) {
            errorMsg = joinMessages("You can't use Liveness document type in offline mode", errorMsg)
        }

        if (isOnline && getCisTypeFrom(captureParams) == null) {
            errorMsg = joinMessages("No cis type found in OnlineConfig.", errorMsg)
        }

        if (isOnline && captureParams.getParameterOrDefault(EnumParameters.SCAN_BOTH_SIDES) != Forceable.DISABLED){
            errorMsg = joinMessages("Scan Both Sides can only be used in offline mode", errorMsg)
        }

        // A capture mode other than CAMERA fails in every offline call; online it passes only when
        // the integrity check equals IntegrityCheck.none().
        if (captureParams.getExtraParameterOrDefault(EnumExtraParameters.CAPTURE_MODE) != CaptureMode.CAMERA
            && (!isOnline || captureParams.getIntegrityCheck() != IntegrityCheck.none())) {
            errorMsg = joinMessages("Value of captureMode parameter is not compatible with the value of the parameter " +
                "integrityCheck", errorMsg)
        }


        // Check reference document are ID document
        val onlineConfig = captureParams.getParameterOrDefault(EnumParameters.ONLINE_CONFIG) as? OnlineConfig

        onlineConfig?.let { config ->
            val cisType = captureParams.documentType.cisType
            if (config.isReferenceDocument && cisType != CISType.ID) {
                errorMsg = joinMessages("Only ID cards can be reference documents.", errorMsg)
            }
        }

        // Collect parameters set to a non-default value that the profile does not support
        captureParams.parameters.forEach {
            // A default specific to the document type, when one exists, overrides the key's
            // general default.
            val specialDefaultValue = it.key.getSpecialDefaultValue(captureParams.documentType)
            val defaultValue = if (specialDefaultValue != null) specialDefaultValue else it.key.defaultValue
            // A parameter is reported only when both hold: its value differs from that default and
            // the profile does not list it, so default values pass on any profile.
            if (defaultValue != it.value
                    && !profile.isPresent(it.key)) {
                forbParams?.add(Pair(it.key.toString(), it.value.toString()))
            }
        }
        // Presence is the only test; the value of a mandatory extra parameter is not checked here.
        for (extraParam in profile.extraParamsMandatory) {
            if (!captureParams.isExtraParameterPresent(extraParam)) {
                missExtraParams?.add(extraParam.toString())
            }
        }

        for (extraParam in profile.extraParamsForbidden) {
            if (captureParams.isExtraParameterPresent(extraParam)) {
                forbExtraParams?.add(extraParam.toString())
            }
        }

        // isNotBlank means a message made only of whitespace does not trigger the error by itself.
        if ((forbParams?.isNotEmpty() == true)
                || (missExtraParams?.isNotEmpty() == true)
                || (forbExtraParams?.isNotEmpty() == true)
                || errorMsg.isNotBlank() == true) {

            if (forbParams?.isNotEmpty() != true) {
                forbParams = null
            }

            // Each non-empty list puts its header and its entries in front of the text so far, with
            // a newline when text exists. The lists are handled in a fixed
            // order: parameters, then missing extras, then forbidden extras.
            if (forbParams != null) {
                if (!errorMsg.isBlank()) {
                    errorMsg = "\n$errorMsg"
                }

                var paramSection = "The following parameters are not compatible with this document" +
                        " type :"
                forbParams.forEach {
                    paramSection += " ${it.first}(${it.second})"
                }
                errorMsg = paramSection + errorMsg
            }

            if (missExtraParams?.isNotEmpty() != true) {
                missExtraParams = null
            }

            if (missExtraParams != null) {
                if (!errorMsg.isBlank()) {
                    errorMsg = "\n$errorMsg"
                }

                var missSection = "The following extra parameters are mandatory with this document type :"

                missExtraParams.forEach {
                    missSection += " $it"
                }
                errorMsg = missSection + errorMsg
            }

            if (forbExtraParams?.isNotEmpty() != true) {
                forbExtraParams = null
            }

            if (forbExtraParams != null) {
                if (!errorMsg.isBlank()) {
                    errorMsg = "\n$errorMsg"
                }

                var forbExtraSection = "The following extra parameters are forbidden with this document " +
                        "type :"

                forbExtraParams.forEach {
                    forbExtraSection += " $it"
                }
                // Example: errorMsg "A", forbidden pair ORIENTATION(AUTOMATIC) and forbidden extra
                // X give the forbidden-extras section, then a newline, the parameter section, a
                // newline and "A".
                errorMsg = forbExtraSection + errorMsg
            }

            LoggingService.writeLog(javaClass.simpleName, "checkParameters : error occurred : ${errorMsg}", EnumLogLevel.ERROR)
            // The error is logged before it is returned, so callers receive the same text that was
            // logged.
            return IdcheckioError.INCOMPATIBLE_PARAMETERS.toErrorMsg(errorMsg)
        }

        return null
    }

    /**
     * An empty side returns the other unchanged: ("", "B") gives "B", while ("A", "B") gives
     * "A\nB"; a blank but non-empty string is still joined.
     */
    private fun joinMessages(first: String, second: String): String =
        if (first.isEmpty()) second else if (second.isEmpty()) first else "$first\n$second"

}
