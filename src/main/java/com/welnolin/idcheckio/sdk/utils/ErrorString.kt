package com.welnolin.idcheckio.sdk.utils

/**
 * Fixed English message texts, held as compile-time constants so they are inlined where used.
 * Entries ending in a colon, such as the parameter errors below, are written to be followed by the
 * names of the offending parameters.
 */
object ErrorString {
    /**
     * The access has been forbidden by the Falcon server.
     */
    const val axt_error_access_forbidden = "Your license doesn't allow you to access this service."

    /**
     * The bundle ID is not accepted by the Falcon server.
     */
    const val axt_error_bundle_id =
        "The application id of your application didn't match the information in the license. Please contact the CSM team at csm@support.example if you want to add this application id to your license."

    /**
     * The device lost its connection to the camera.
     */
    const val axt_error_camera_disconnected =
        "We lost connection to the camera. Maybe another app is using it ?"

    /**
     * Message for when the key needed to unlock the document's NFC chip cannot be generated.
     */
    const val axt_error_cannot_generate_key =
        "Cannot generate security key to unlock NFC chip"

    /**
     * Parameters can't be changed once the SDK is started.
     */
    const val axt_error_cant_change_sdk_parameters =
        "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method."

    /**
     * Message for a captureMode value that conflicts with the integrityCheck parameter.
     */
    const val axt_error_capture_mode_not_compatible = "Value of captureMode parameter is not compatible with the value of the parameter integrityCheck"

    /**
     * A chip_disappeared error occurs when your device lost the NFC connection.
     */
    const val axt_error_chip_disappeared =
        "Connection lost between the device and the chip"

    /**
     * When the context of the activity have been lost.
     */
    const val axt_error_context_lost =
        "The context have been lost, sdk must be init again."

    /**
     * A deprecated_cis_context_conflict error occurs when the user has made an online session
     * using the new API and a CIS context simultaneously.
     */
    const val axt_error_deprecated_cis_context_conflict =
        "Either use the new API using the OnlineConfig, or use the CIS Context, but not both at the same time."

    /**
     * A detection_timeout error occurs when your device tries to detect the NFC chip but was unable
     * to do so in a reasonable time.
     */
    const val axt_error_detection_timeout =
        "Chip detection timeout"

    /**
     * When an image is tested online in a transaction mode, the folderUID set in the OnlineConfig
     * should be the same as the one already set in the OnlineContext.
     */
    const val axt_error_different_folder_uid_in_online_config_and_context =
        "The folderUID cannot be different in the Online Config and the Online Context."

    /**
     * Message for a document whose validity has ended; it asks the user to submit a valid document
     * instead.
     */
    const val axt_error_doc_expired =
        "Your document has expired, please submit a valid document."

    /**
     * The FaceRecognition is not usable with current document because it does not contain any face.
     */
    const val axt_error_doc_not_usable_face_rec =
        "The document does not contain a face and can't be used for face recognition."

    /**
     * Message for an eMRTD session that failed, as opposed to axt_error_emrtd_session_not_started,
     * which covers a session that timed out before starting.
     */
    const val axt_error_emrtd_session_failed =
        "eMRTD session has failed"

    /**
     * The SDK was unable to start the eMRTD session in time.
     */
    const val axt_error_emrtd_session_not_started =
        "eMRTD session was not started and timed out"

    /**
     * Occurs at init when the user tries to use parameters that are not usable in the Analyse Mode.
     */
    const val axt_error_forbidden_parameters_in_analyze_mode =
        "The following parameters is forbidden with the Analyze mode:"

    /**
     * Message for a reference task whose status is invalid; it points to the remote CIS folder as
     * the place to check.
     */
    const val axt_error_invalid_ref_task_status =
        "Invalid reference task status. Please check your remote CIS folder."

    /**
     * The credentials are not accepted by the server.
     */
    const val axt_error_invalid_token =
        "The credentials in your license are not working. Maybe you are trying to connect on the wrong platform."

    /**
     * Combines the expiration date error with the wrong bundle id message.
     */
    const val axt_error_license_all_wrong =
        "Your license is expired and the application id of your application didn't match the information in the license. Please contact the CSM team at csm@support.example."

    /**
     * The license is expired.
     */
    const val axt_error_license_expired =
        "Your license is expired, please contact the CSM team at csm@support.example."

    /**
     * Liveness API document is not performed in offline mode.
     */
    const val axt_error_liveness_offline = "You can't use Liveness document type in offline mode"

    /**
     * No CIS type is specified in the OnlineConfig.
     */
    const val axt_error_missing_cis_type =
        "No cis type found in OnlineConfig."

    /**
     * The configuration we are providing in OnlineConfig does not specifies a reference ID document.
     */
    const val axt_error_missing_doc_ref_uid =
        "No reference document ID found in CIS."

    /**
     * Occurs when some permissions have not been granted.
     */
    const val axt_error_missing_permissions =
        "Some permissions have not been accepted."

    /**
     * A failure occurred whilst initializing the native library during the activation process.
     */
    const val axt_error_native =
        "An unexpected error occurred while initializing the native library during the activation process."

    /**
     * An unexpected network error occurred.
     */
    const val axt_error_network_error =
        "An unexpected error have happened. Please check your connectivity."

    /**
     * The document model is not accepted.
     */
    const val axt_error_model_rejected = "This document model is not accepted."

    /**
     * An nfc error occurs when the NFC module has been disabled during session or in case of any
     * unexpected error.
     */
    const val axt_error_nfc_disabled =
        "The NFC module has been disabled during session or does not work"

    /**
     * The device NFC is not available.
     */
    const val axt_error_nfc_not_available =
        "NFC not available"

    /**
     * A no_chip_on_doc error occurs when the NFC chip is not detected after the tap from the user.
     */
    const val axt_error_no_chip_on_document =
        "No NFC chip on document"

    /**
     * Occurs when the face detection have failed.
     */
    const val axt_error_no_face_detected =
        "Failed to detect the face on the document. Make sure to scan both sides of the document."

    /**
     * Message for a missing internet connection, shorter than axt_error_network_error, which
     * covers other unexpected network failures.
     */
    const val axt_error_no_internet_access =
        "No internet access."

    /**
     * Occurs when a reference document is not an ID card.
     */
    const val axt_error_only_ids_can_be_reference_docs =
        "Only ID cards can be reference documents."

    /**
     * The SDK must be preloaded with extractData set to true to use local MRZ data extraction.
     */
    const val axt_error_param_extraction_not_activated =
        "You must activate/preload the SDK with extractData flag set to true if you want to use local MRZ data extraction."

    /**
     * The license is not configured with a valid environment.
     */
    const val axt_error_parsing_environment =
        "Your license seems to not be configured with a good environment, please contact the CSM team at csm@support.example."

    /**
     * Generic license misconfiguration message; axt_error_parsing_environment covers the case
     * where only the environment is wrong.
     */
    const val axt_error_parsing_failed =
        "Your license seems to not be configured correctly, please contact the CSM team at csm@support.example."

    /**
     * Message for a document that cannot be used in a PVID session.
     */
    const val axt_error_pvid_ineligible = "The document is not eligible for a PVID session."

    /**
     * Message for a document that cannot be used in a document liveness session.
     */
    const val axt_error_document_liveness_unavailable = "Your document is not eligible for a document liveness session."

    /**
     * Occurs when the selected API is Analyze with attachments and the scanBothSides option is
     * enable.
     */
    const val axt_error_scan_both_sides_for_attachments_and_analyze =
        "Scan Both Sides cannot be used in Attachment mode. Call this service as many times as necessary to analyze several documents"

    /**
     * Scan both sides is only available in offline mode.
     */
    const val axt_error_scan_both_sides_only_for_offline =
        "Scan Both Sides can only be used in offline mode"

    /**
     * Message shown when the camera resolution is too low to proceed.
     */
    const val axt_video_resolution_too_low_error_description =
        "The camera resolution of your device does not allow you to proceed."

    /**
     * Timeout during the session.
     */
    const val axt_error_timeout =
        "Timeout during session."

    /**
     * Occurs during an online session when one of the images in attachments are detected as
     * unidentified.
     */
    const val axt_error_unidentified =
        "Unidentified or unexpected document detected. Please make sure to proceed with a real document."

    /**
     * The host configuration in OnlineConfig is unknown or unreachable.
     */
    const val axt_error_unknown_host =
        "Remote host unreachable or unknown."

    /**
     * Occurs when the document file format is wrong.
     */
    const val axt_error_wrong_file_format =
        "The document file uploaded is not compatible. The file format must be one of the following: jpeg, png, tiff, pdf."

    /**
     * Occurs at init when the user has not filled the folder UID field in the OnlineConfig.
     */
    const val axt_ips_folder_mandatory =
        "A folder uid is mandatory to use the ips mode."

    /**
     * Occurs at init when the user has filled extra parameters that have been prohibited for a job.
     */
    const val axt_params_forbidden =
        "The following extra parameters are forbidden with this document type :"

    /**
     * Occurs at init when the user combines incompatible parameters.
     */
    const val axt_params_incompatible =
        "The following parameters are not compatible with this document type :"

    /**
     * Occurs at init when the user has not filled mandatory extra parameters.
     */
    const val axt_params_mandatory =
        "The following extra parameters are mandatory with this document type :"
}
