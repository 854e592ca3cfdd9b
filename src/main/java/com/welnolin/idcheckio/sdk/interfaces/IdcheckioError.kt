/*
 * Lists the failures the SDK can report, each tagged with a broad IdcheckioErrorCause, an optional
 * IdcheckioSubCause and an optional default message. The constants hold this data through the enum
 * constructor, and toErrorMsg turns a constant into an ErrorMsg, letting the caller override the
 * message and details. Handling code can branch on the coarse cause, on the finer subCause, or on
 * the constant itself.
 */
package com.welnolin.idcheckio.sdk.interfaces

import java.io.Serializable

/**
 * subCause and errorMessage default to null. Only some constants set a subCause, and each one they
 * set has the same name as its constant, so a caller can branch on subCause without matching the
 * enum constant.
 */
enum class IdcheckioError(val cause: IdcheckioErrorCause, val subCause: IdcheckioSubCause? = null, val errorMessage: String? = null) : Serializable {
    /**
     * Constants that set no errorMessage leave it null, so toErrorMsg yields a null message unless
     * the caller passes one.
     */
    NOT_ACTIVATED(cause = IdcheckioErrorCause.CUSTOMER_ERROR),
    INTERNAL_ERROR(cause = IdcheckioErrorCause.INTERNAL_ERROR),
    ALREADY_RUNNING(cause = IdcheckioErrorCause.CUSTOMER_ERROR),
    INCOMPATIBLE_PARAMETERS(cause = IdcheckioErrorCause.CUSTOMER_ERROR),
    NO_AVAILABLE_CAMERA(cause = IdcheckioErrorCause.DEVICE_ERROR),
    MISSING_REF_DOCUMENT_UID(
        cause = IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "No reference document ID found in CIS.",
    ),
    TIMEOUT(
        cause = IdcheckioErrorCause.NETWORK_ERROR,
        errorMessage = "Timeout during session."
    ),
    EMRTD_TIMEOUT(
        cause = IdcheckioErrorCause.USER_ERROR,
        errorMessage = "eMRTD session was not started and timed out"
    ),
    MISSING_FOLDER_UID(
        cause = IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "A folder uid is mandatory to use the ips mode."
    ),
    UNKNOWN_HOST(
        cause = IdcheckioErrorCause.NETWORK_ERROR,
        errorMessage = "Remote host unreachable or unknown."
    ),
    NO_INTERNET_ACCESS(
        cause = IdcheckioErrorCause.NETWORK_ERROR,
        errorMessage = "No internet access."
    ),
    ACCESS_FORBIDDEN(
        cause = IdcheckioErrorCause.NETWORK_ERROR,
        errorMessage = "Your license doesn't allow you to access this service."
    ),
    INVALID_REF_TASK_STATUS(
        cause = IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "Invalid reference task status. Please check your remote CIS folder."
    ),
    /**
     * Both constants concern NFC but carry different causes (USER_ERROR versus DEVICE_ERROR), so
     * handling that branches on cause treats them differently.
     */
    NFC_NOT_ACTIVATED(cause = IdcheckioErrorCause.USER_ERROR),
    NFC_NOT_AVAILABLE(cause = IdcheckioErrorCause.DEVICE_ERROR, errorMessage = "NFC not available"),
    NO_CHIP_ON_DOCUMENT(cause = IdcheckioErrorCause.DOCUMENT_ERROR, errorMessage = "No NFC chip on document"),
    CHIP_DETECTION_TIMEOUT(cause = IdcheckioErrorCause.DEVICE_ERROR, errorMessage = "Chip detection timeout"),
    CHIP_DISAPPEARED(
        cause = IdcheckioErrorCause.USER_ERROR,
        errorMessage = "Connection lost between the device and the chip"
    ),
    NFC_DISABLED(
        cause = IdcheckioErrorCause.USER_ERROR,
        errorMessage = "The NFC module has been disabled during session or does not work"
    ),
    NFC_CANNOT_GENERATE_KEY(
        cause = IdcheckioErrorCause.DOCUMENT_ERROR,
        errorMessage = "Cannot generate security key to unlock NFC chip"
    ),
    NETWORK_ERROR(
        cause = IdcheckioErrorCause.NETWORK_ERROR,
        errorMessage = "An unexpected error have happened. Please check your connectivity.",
    ),

    /**
     * These two carry INTERNAL_ERROR and no message, so their ErrorMsg has only the constant name
     * in details unless the caller supplies more.
     */
    EMRTD_SESSION_FAILED(cause = IdcheckioErrorCause.INTERNAL_ERROR),
    VIDEO_SCAN_SESSION_FAILED(cause = IdcheckioErrorCause.INTERNAL_ERROR),

    CAMERA_ERROR(cause = IdcheckioErrorCause.DEVICE_ERROR),
    CAMERA_DISCONNECTED(
        cause = IdcheckioErrorCause.DEVICE_ERROR,
        errorMessage = "We lost connection to the camera. Maybe another app is using it ?"
    ),
    MISSING_PERMISSIONS(
        cause = IdcheckioErrorCause.USER_ERROR,
        subCause = IdcheckioSubCause.MISSING_PERMISSIONS,
        errorMessage = "Some permissions have not been accepted.",
    ),
    NETWORK_TOO_SLOW_ERROR(cause = IdcheckioErrorCause.NETWORK_ERROR),
    VIDEO_RESOLUTION_TOO_LOW(
        cause = IdcheckioErrorCause.DEVICE_ERROR,
        errorMessage = "The camera resolution of your device does not allow you to proceed."
    ),
    MODEL_REJECTED(
        cause =  IdcheckioErrorCause.DOCUMENT_ERROR,
        subCause = IdcheckioSubCause.MODEL_REJECTED,
        errorMessage = "This document model is not accepted.",
    ),
    /**
     * Cause and subCause groupings need not line up by comment section: this pairs USER_ERROR with
     * a sub-cause listed under the trailing USER group of IdcheckioSubCause.
     */
    UNSUPPORTED_FILE_EXTENSION(
        cause =  IdcheckioErrorCause.USER_ERROR,
        subCause = IdcheckioSubCause.UNSUPPORTED_FILE_EXTENSION,
        errorMessage = "The document file uploaded is not compatible. The file format must be one of the following: jpeg, png, tiff, pdf.",
    ),
    FAILED_TO_RETRIEVE_IMAGE_FROM_GALLERY(cause =  IdcheckioErrorCause.DEVICE_ERROR),

    ANALYSIS_EXPIRED_DOC(
        cause =  IdcheckioErrorCause.DOCUMENT_ERROR,
        subCause = IdcheckioSubCause.ANALYSIS_EXPIRED_DOC,
        errorMessage = "Your document has expired, please submit a valid document.",
    ),
    CANCELLED_BY_USER(
        cause =  IdcheckioErrorCause.USER_ERROR,
        subCause = IdcheckioSubCause.CANCELLED_BY_USER
    ),
    DOC_LIVENESS_UNAVAILABLE(
        cause = IdcheckioErrorCause.DOCUMENT_ERROR,
        errorMessage = "Your document is not eligible for a document liveness session."
    ),
    PVID_NOT_ELIGIBLE(
        cause = IdcheckioErrorCause.DOCUMENT_ERROR,
        subCause = IdcheckioSubCause.PVID_NOT_ELIGIBLE,
        errorMessage = "The document is not eligible for a PVID session."
    ),

    CONTEXT_LOST(
        cause = IdcheckioErrorCause.INTERNAL_ERROR,
        errorMessage = "The context have been lost, sdk must be init again."
    ),
    /**
     * The two string literals joined with + form one errorMessage value.
     */
    INVALID_APP_ID(
        cause =  IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "The application id of your application didn't match the information in the license. " +
                    "Please contact the CSM team at csm@company.example if you want to add this application id to your license.",
    ),
    EXPIRED_LICENSE(
        cause =  IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "Your license is expired, please contact the CSM team at csm@company.example.",
    ),
    INVALID_TOKEN(
        cause = IdcheckioErrorCause.CUSTOMER_ERROR,
        errorMessage = "The credentials in your license are not working. Maybe you are trying to connect on the wrong platform."
    ),
    PARSING_TOKEN_FAILED(
        cause = IdcheckioErrorCause.INTERNAL_ERROR,
        errorMessage = "Your license seems to not be configured correctly, " +
                "please contact the CSM team at csm@company.example.",
    ),
    PARSING_ENVIRONMENT_FAILED(
        cause = IdcheckioErrorCause.INTERNAL_ERROR,
        errorMessage = "Your license seems to not be configured with a good environment, " +
                "please contact the CSM team at csm@company.example.",
    ),
    NATIVE_ERROR(
        cause =  IdcheckioErrorCause.INTERNAL_ERROR,
        errorMessage = "An unexpected error occurred while initializing the native library during the activation process.",
    ),

    UNIDENTIFIED(
        cause =  IdcheckioErrorCause.DOCUMENT_ERROR,
        subCause = IdcheckioSubCause.UNIDENTIFIED,
        errorMessage = "Unidentified or unexpected document detected. Please make sure to proceed with a real document.",
    ),

    DOC_NOT_USABLE_FACEREC(
        cause = IdcheckioErrorCause.DOCUMENT_ERROR,
        subCause = IdcheckioSubCause.DOC_NOT_USABLE_FACEREC,
        errorMessage = "The document does not contain a face and can't be used for face recognition."
    ),

    NO_FACE_DETECTED(
        cause = IdcheckioErrorCause.DOCUMENT_ERROR,
        errorMessage = "Failed to detect the face on the document. Make sure to scan both sides of the document.",
    ),
}

/**
 * A null message falls back to errorMessage, and null details fall back to the constant name;
 * cause and subCause always come from the constant and cannot be overridden. Example:
 * TIMEOUT.toErrorMsg() gives details "TIMEOUT" and message "Timeout during session.", while
 * TIMEOUT.toErrorMsg(details = "x") keeps that message but sets details to "x".
 * NOT_ACTIVATED.toErrorMsg() gives a null message, since that constant has none.
 */
fun IdcheckioError.toErrorMsg(message: String? = null, details: String? = null) = ErrorMsg(
    cause = this.cause,
    details = details ?: this.name,
    message = message ?: this.errorMessage,
    subCause = this.subCause
)
