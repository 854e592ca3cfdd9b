package com.welnolin.idcheckio.sdk.bean.message

/**
 * Each constant has exactly one MsgType, fixed where it is declared. groupBy splits the constants
 * by this type, and ordinal() follows declaration order, so inserting a constant shifts the
 * ordinals of every constant after it.
 */
enum class EnumMsg(val msgType: MsgType) {

    /* RESULTS */
    /** Notify computation result to main activity */
    PROCESSING_RESULT(MsgType.RESULT),

    /** Notify Nfc result to main activity */
    NFC_RESULT(MsgType.RESULT),

    /** Notify liveness success result to main activity */
    LIVENESS_SUCCESS(MsgType.RESULT),

    /** Notify liveness failure result to main activity */
    LIVENESS_FAILURE(MsgType.RESULT),

    /**
     * Typed RESULT like the liveness outcomes, so groupBy(MsgType.RESULT) returns both VIDEOIDSCAN
     * outcomes alongside them.
     */
    VIDEOIDSCAN_SUCCESS(MsgType.RESULT),

    VIDEOIDSCAN_FAILURE(MsgType.RESULT),

    /** Notify upload result to main activity */
    UPLOAD_RESULT(MsgType.RESULT),

    /* UI */
    /** prompt to upload documents with a dialog box */
    PROMPT_UPLOAD(MsgType.UI),

    /** prompt to perform manual upload */
    PROMPT_UPLOAD_CHOICE(MsgType.UI),

    /**
     * DATA is typed UI, not RESULT, so groupBy(MsgType.RESULT) does not return it.
     */
    DATA(MsgType.UI),

    /** Display modified quad on the overlay scanUi */
    QUAD(MsgType.UI),

    FACE_QUAD(MsgType.UI),

    CHALLENGE_QUAD(MsgType.UI),

    CHALLENGE_FACE(MsgType.UI),
    /** Clear overlay scanUi */
    CLEAR(MsgType.UI),

    /** Display motion's instructions with text on the screen */
    DISPLAY_MOTION(MsgType.UI),

    /**
     * Displays spinner/wait circular animation when initializing EXPENERT/FALCON
     * Warning :
     * this spinner is not the [android.widget.ProgressBar] but only a  duplication
     * -> you have to be carefully and handle it correctly
     */
    SHOW_INITIALIZATION_SPINNER(MsgType.UI),

    /**
     * Hides spinner/wait circular animation when EXPENERT/FALCON has been initialized
     * Warning :
     * this spinner is not the [android.widget.ProgressBar] but only a  duplication
     * -> you have to be carefull and handle it correctly
     */
    HIDE_INITIALIZATION_SPINNER(MsgType.UI),

    /** Show loading animation during camera autofocus */
    SHOW_LOADING(MsgType.UI),

    /**
     * Paired with SHOW_LOADING. Both are UI, so moving only one to another MsgType splits the pair
     * across groupBy results.
     */
    HIDE_LOADING(MsgType.UI),

    SHOW_ZOOM(MsgType.UI),

    HIDE_ZOOM(MsgType.UI),

    SHOW_FLASH(MsgType.UI),

    HIDE_FLASH(MsgType.UI),

    /** Display "image too blur" message, when OCR detect blur on the image */
    IMAGE_BLUR(MsgType.UI),

    /** Display "image too glared" message, when OCR detect glare on the image */
    IMAGE_GLARE(MsgType.UI),

    /** Display "image conform" message when the image seems usable by the OCR */
    IMAGE_OK(MsgType.UI),

    OCR_FAILED(MsgType.UI),

    /** The OCR succeeded but has found no mrz on this side */
    OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(MsgType.UI),

    /** The OCR either failed or has found no mrz on the entire document */
    OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(MsgType.UI),

    /**Hides mask */
    HIDE_MASK(MsgType.UI),

    /**Show SDK logo */
    SHOW_LOGO(MsgType.UI),

    FALCON_NETWORK_RECO_LATER_GENERIC(MsgType.UI),

    FALCON_NETWORK_RECO_LATER_SATURATED(MsgType.UI),

    FALCON_NETWORK_ABORTED_TOKEN(MsgType.UI),

    /**Hides next button */
    HIDE_CONFIRM(MsgType.UI),

    /**Display a picture during the recognition */
    PICTURE_IN_PROGRESS(MsgType.UI),

    /** Display scanner animation (horizontally) on screen */
    SHOW_SCANNER_ANIMATION(MsgType.UI),

    /** Hide scanner animation  on screen */
    HIDE_SCANNER_ANIMATION(MsgType.UI),

    /** Display the button to proceed to manual capture */
    SHOW_MANUAL_BUTTON(MsgType.UI),

    /** Hide the button to proceed to manual capture */
    HIDE_MANUAL_BUTTON(MsgType.UI),

    OCR_CHECKSUM_KO(MsgType.UI),

    /**
     * The MRZ checksums are valid, but do not correspond to the document configured
     * arg1 contains the new document settings ID, arg2 contains the old one
     */
    OCR_BAD_DOCTYPE(MsgType.UI),

    /**
     * Typed UI, unlike LIVENESS_SUCCESS and LIVENESS_FAILURE, which are RESULT.
     */
    LIVENESS_RESET(MsgType.UI),

    LIVENESS_QA_ACQUIRING_DATA(MsgType.UI),

    LIVENESS_QA_TOO_BLUR(MsgType.UI),

    LIVENESS_QA_WRONG_EXPOSURE(MsgType.UI),

    LIVENESS_QA_EXPOSURE_SIDE(MsgType.UI),

    LIVENESS_QA_ROLLING_INTENSITY(MsgType.UI),

    LIVENESS_QA_FACE_DETECTION(MsgType.UI),

    LIVENESS_QA_TOO_MANY_FACES(MsgType.UI),

    LIVENESS_QA_FACE_TOO_SMALL(MsgType.UI),

    LIVENESS_QA_FACE_TOO_BIG(MsgType.UI),

    LIVENESS_QA_NOT_CENTERED(MsgType.UI),

    LIVENESS_QA_MOTION(MsgType.UI),

    LIVENESS_QA_SECURE_WAIT(MsgType.UI),

    LIVENESS_QA_ENV_TOO_BRIGHT(MsgType.UI),

    LIVENESS_QA_MOTION_ABORT_TOOBIG(MsgType.UI),

    LIVENESS_QA_MOTION_ABORT_LOSTFACE(MsgType.UI),

    LIVENESS_QA_MOTION_ABORT_TOOBLURY(MsgType.UI),

    LIVENESS_QA_MOTION_ABORT_TRANSLATE(MsgType.UI),

    /** Displays "Turn your head to the right" animation  */
    LIVENESS_QA_TURN_HEAD_RIGHT(MsgType.UI),

    /** Displays "Turn your head back to center" animation  */
    LIVENESS_QA_TURN_HEAD_BACK(MsgType.UI),

    /** Displays "Screen brightness too low" message  */
    LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(MsgType.UI),

    PROMPT_SCAN_VERSO_SKIPABLE(MsgType.UI),

    PROMPT_SCAN_VERSO_NON_SKIPABLE(MsgType.UI),

    PROMPT_SCAN_VERSO_SCAN_VERSO_WITH_SIGNATURE(MsgType.UI),

    /** arg1 contains the message code, second contains the side of the document */
    PROMPT_RETRY(MsgType.UI),

    PROMPT_RETRY_SIDE_2(MsgType.UI),

    PROMPT_RETRY_MODEL_REJECTED(MsgType.UI),

    PROMPT_RETRY_PVID_NOT_ELIGIBLE(MsgType.UI),

    PROMPT_RETRY_DOC_EXPIRED(MsgType.UI),

    PROMPT_RETRY_NO_DOC_SIDE_1(MsgType.UI),

    PROMPT_RETRY_NO_DOC_SIDE_2(MsgType.UI),

    PROMPT_RETRY_FACE_NOT_FOUND(MsgType.UI),

    PROMPT_RETRY_DOC_NOT_USABLE_FOR_FACEREC(MsgType.UI),

    PROMPT_RETRY_WRONG_FILE_FORMAT(MsgType.UI),

    START_TOUCH_SCREEN(MsgType.UI),

    STOP_TOUCH_SCREEN(MsgType.UI),

    START_COLORS(MsgType.UI),

    LIVENESS_TUTORIAL(MsgType.UI),

    DIALOG(MsgType.UI),

    END_COLORS(MsgType.UI),

    /** Display a custom message on screen: displayed text is sent via a MessageData, in the field customMessage */
    CUSTOM_MESSAGE(MsgType.UI),

    /** Clear the custom message displayed on screen */
    CLEAR_CUSTOM_MESSAGE(MsgType.UI),

    /** Display custom button(s) on screen */
    CUSTOM_BUTTON(MsgType.UI),

    COLOR(MsgType.UI),

    /** FOR DEBUG - Redraw a quad to the scanUi */
    DEBUG_QUAD(MsgType.UI),

    /** FOR DEBUG - Draw the detected face */
    FACE_LOCATION(MsgType.UI),

    /** FOR DEBUG -  Used to transform CameraView coordinates to screen coordinates */
    CAMERA_VIEW_TRANSFORM(MsgType.UI),

    ADJUST_CROP(MsgType.UI),

    /** FOR DEBUG - Draw the selective ocr mask to the scanUi */
    DEBUG_MASK(MsgType.UI),

    /** FOR DEBUG - Display a TextView under the button and show it */
    DEBUG_TEXT(MsgType.UI),

    /** Show the Progress Bar  **/
    DISPLAY_PROGRESS_BAR(MsgType.UI),

    /** Hide the Progress Bar  **/
    HIDE_PROGRESS_BAR(MsgType.UI),

    CHIP_FOUND(MsgType.UI),

    NFC_BACK_PRESSED(MsgType.UI),

    VIDEOIDSCAN_RECORD_PENDING(MsgType.UI),

    VIDEOIDSCAN_DOCUMENT_NOT_FOUND(MsgType.UI),

    VIDEOIDSCAN_DOCUMENT_LOST(MsgType.UI),

    VIDEOIDSCAN_GET_DOCUMENT_CENTERED(MsgType.UI),

    VIDEOIDSCAN_GET_DOCUMENT_CLOSER(MsgType.UI),

    VIDEOIDSCAN_GET_DOCUMENT_FURTHER(MsgType.UI),

    VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY(MsgType.UI),

    VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY(MsgType.UI),

    VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS(MsgType.UI),

    VIDEOIDSCAN_CAPTURE_FINISHED(MsgType.UI),

    VIDEOIDSCAN_CAPTURE_TORCH_ON(MsgType.UI),

    VIDEOIDSCAN_CAPTURE_TORCH_OFF(MsgType.UI),

    VIDEOIDSCAN_CAPTURE_WITHOUT_QA(MsgType.UI),

    VIDEOIDSCAN_PUT_FACE_IN_TARGET(MsgType.UI),

    VIDEOIDSCAN_HOLD_POSITION(MsgType.UI),

    VIDEOIDSCAN_CROP_IMAGE(MsgType.UI),

    SHOW_END_CAPTURE_MASK(MsgType.UI),

    SHOW_LOADING_CARD(MsgType.UI),

    HIDE_MASK_AND_MESSAGE(MsgType.UI),

    UPDATE_SIDE(MsgType.UI),

    SHOW_FACE_MASK(MsgType.UI),


    MOTION_CHALLENGE_TURN(MsgType.UI),

    MOTION_CHALLENGE_HAND(MsgType.UI),

    REGISTER_IMAGE_FOR_RETRY(MsgType.UI),
    /**
     * Launches the tutorial to enable NFC
     */
    NFC_MISSING_TUTORIAL(MsgType.UI),

    START_NFC_TUTORIAL(MsgType.UI),

    /**
     * Hides the modal
     */
    HIDE_TUTORIAL(MsgType.UI),

    SHOW_MASK(MsgType.UI),

    CONFIRM_ABORT_ACTION(MsgType.UI),

    NB_STEPS_EXPECTED(MsgType.UI),

    CHALLENGES_DURATION(MsgType.UI),

    RESET_CURRENT_STEP(MsgType.UI),

    HIDE_VIDEO_IN_TUTORIAL(MsgType.UI),

    SET_FACE_SIDE(MsgType.UI),

    HIDE_STEP_BANNER(MsgType.UI),


    /**
     * These six constants have no doc comment. All are UI, so they appear in groupBy(MsgType.UI)
     * in this order.
     */
    DOC_CENTER(MsgType.UI),
    DOC_TILT(MsgType.UI),
    DOC_TARGET(MsgType.UI),
    LIVE_CENTER(MsgType.UI),
    LIVE_TURN(MsgType.UI),
    LIVE_HAND(MsgType.UI),

    /**
     * Notify with animation and sound that a process just finished with success.
     * The argument should be "true" for full process or "false" for partial upload. */
    NOTIFY_UPLOAD(MsgType.UI),

    /* SENSORS */
    /** Starts listening to accelerometer and gyroscope data and send it to main activity */
    START_SENSOR(MsgType.SENSOR),

    /** Stops listening to accelerometer and gyroscope data */
    STOP_SENSOR(MsgType.SENSOR),

    /** Stop preview stream */
    STOP_PREVIEW(MsgType.CAMERA),

    /** Autofocus finished, retrieve autofocus status */
    AUTOFOCUS_STATUS(MsgType.CAMERA),

    /** Start low-quality preview stream */
    START_PREVIEW(MsgType.CAMERA),

    /** Starts a preview stream of the camera */
    START_CAPTURE(MsgType.CAMERA),

    /** Starts filming with the camera */
    START_VIDEO(MsgType.CAMERA),

    /** Stops filming */
    STOP_VIDEO(MsgType.CAMERA),

    /** Take a one time picture on stream preview */
    TAKE_PICTURE(MsgType.CAMERA),

    /** Start camera autofocus */
    START_AUTOFOCUS(MsgType.CAMERA),

    /** Stop camera autofocus */
    STOP_AUTOFOCUS(MsgType.CAMERA),

    CAMERA_REQUEST(MsgType.CAMERA),

    SEND_PREVIEW_FRAME(MsgType.CAMERA),

    /**
     * The lock and unlock constants are all CAMERA, so a single groupBy(MsgType.CAMERA) returns
     * each lock together with its unlock.
     */
    LOCK_AE(MsgType.CAMERA),
    LOCK_AWB(MsgType.CAMERA),
    UNLOCK_AE(MsgType.CAMERA),
    UNLOCK_AWB(MsgType.CAMERA),

    START_FLASH(MsgType.CAMERA),

    STOP_FLASH(MsgType.CAMERA),

    AUTOFOCUS_ZONE(MsgType.CAMERA),

    NETWORK_EVENT(MsgType.NETWORK),

    NETWORK_MESSAGE(MsgType.NETWORK),

    NETWORK_REQUEST(MsgType.NETWORK),

    /** Notify main activity that files have been successfully uploaded */
    FINALIZE(MsgType.BROADCAST),

    /**
     * BROADCAST like FINALIZE. These two are the only constants of that type.
     */
    FINALIZE_FAILED(MsgType.BROADCAST),

    /**
     * The NFC-typed run starts here and ends at NFC_CANCEL. NFC_RESULT, CHIP_FOUND and
     * NFC_BACK_PRESSED carry other types, so groupBy(MsgType.NFC) leaves them out.
     */
    NFC_BACK(MsgType.NFC),

    NFC_READY_TO_START(MsgType.NFC),

    NFC_ACTIVITY_READY(MsgType.NFC),

    START_NFC(MsgType.NFC),

    STOP_NFC(MsgType.NFC),

    NFC_MESSAGE(MsgType.NFC),

    NFC_ERROR(MsgType.NFC),

    NFC_CANCEL(MsgType.NFC),

    /**
     * The semicolon after IPS_KO closes the constant list, so new constants must go before it,
     * each followed by a comma.
     */
    IPS_OK(MsgType.IPS),

    IPS_KO(MsgType.IPS);

    companion object {
        /**
         * Returns the constants whose msgType matches, in declaration order, so reordering the
         * constants reorders the result. A type with no constants yields an empty list, never
         * null.
         */
        fun groupBy(msgType: MsgType): List<EnumMsg> {
            // values() builds a new array on every call, so each groupBy call allocates both that
            // array and a new list.
            val allMsg = values()
            val filteredList = mutableListOf<EnumMsg>()
            allMsg.forEach {
                // Enum entries are singletons, so == here matches exactly the constants declared
                // with this MsgType.
                if (it.msgType == msgType) filteredList.add(it)
            }
            // Each call returns a fresh list, so one caller's result is never shared with
            // another's. The List type only hides the mutable list underneath.
            return filteredList
        }
    }
}
