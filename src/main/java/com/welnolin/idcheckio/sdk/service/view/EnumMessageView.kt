package com.welnolin.idcheckio.sdk.service.view

import com.welnolin.idcheckio.sdk.R

/**
 * Pairs each user message string resource with its icon drawable. Some entries share a string or
 * an icon, for example DISPLAY_MOTION and IMAGE_BLUR, so neither id alone identifies an entry;
 * compare constants instead.
 */
enum class EnumMessageView(val msgId: Int, val iconId: Int) {
    /* ------- DOCUMENT ------- */
    // aperture in a card checks
    DISPLAY_APPERTURE(R.string.axt_scan_apperture, R.drawable.idcheckio_sdk_apperture_tint),
    // MRZ detection failed
    DISPLAY_MRZ(R.string.axt_scan_mrz, R.drawable.idcheckio_sdk_mrz_tint),
    // verify document stable
    DISPLAY_MOTION(R.string.axt_scan_blur, R.drawable.idcheckio_sdk_icon_doc_stable_vertical),
    // ocr success on a side but no mrz : go to the other side
    OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(R.string.axt_scan_wrong_side, R.drawable.idcheckio_sdk_icon_verso),
    // document rejected
    REJECTED_DOCUMENT(R.string.axt_error_rejected, R.drawable.idcheckio_sdk_mrz_tint),
    // Liveness service tells to scan later
    FALCON_NETWORK_RECO_LATER_GENERIC(R.string.axt_liveness_reco_later, R.drawable.idcheckio_sdk_icon_info),
    // Liveness service tells to scan later (saturated)
    FALCON_NETWORK_RECO_LATER_SATURATED(R.string.axt_liveness_reco_later_saturated, R.drawable.idcheckio_sdk_icon_info),
    // Wrong token
    FALCON_NETWORK_ABORTED_TOKEN(R.string.axt_liveness_aborted_token, R.drawable.idcheckio_sdk_icon_info),
    // ocr success but invalid document
    OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(R.string.axt_invalid, R.drawable.idcheckio_sdk_mrz_tint),
    // zoom the camera
    SHOW_ZOOM(R.string.axt_scan_zoom, R.drawable.idcheckio_sdk_icon_zoom),

    /* ------- QUALITY ------- */
    // Document Blur
    IMAGE_BLUR(R.string.axt_scan_blur, R.drawable.idcheckio_sdk_blur_tint),
    // Glare ou hot spots (reflet)
    IMAGE_GLARE(R.string.axt_scan_glare, R.drawable.idcheckio_sdk_glare_tint),

    /* ------- FACE LIVENESS ------- */
    // analysing data
    LIVENESS_QA_ACQUIRING_DATA(R.string.axt_liveness_qa_analysis, R.drawable.idcheckio_sdk_icon_info),
    // errors for liveness
    LIVENESS_QA_TOO_BLUR(R.string.axt_scan_face_blur, R.drawable.idcheckio_sdk_face_blur_tint),
    /**
     * Many QA entries from here on share the warning icon, so only their text sets them apart.
     */
    LIVENESS_QA_WRONG_EXPOSURE(R.string.axt_liveness_qa_wrong_exposure, R.drawable.idcheckio_sdk_icon_warning), // illumination face
    LIVENESS_QA_EXPOSURE_SIDE(R.string.axt_liveness_qa_exposure_side, R.drawable.idcheckio_sdk_icon_warning), // illumination sur la face
    LIVENESS_QA_ROLLING_INTENSITY(R.string.axt_liveness_qa_rolling_intensity, R.drawable.idcheckio_sdk_icon_warning), // oscillations lumineuses
    LIVENESS_QA_FACE_DETECTION(R.string.axt_liveness_qa_no_face, R.drawable.idcheckio_sdk_icon_cross), // no face, try to put face right infront of the camera
    LIVENESS_QA_TOO_MANY_FACES(R.string.axt_liveness_qa_multiple_faces, R.drawable.idcheckio_sdk_icon_too_many_faces), // trop de visage
    /**
     * Shares its zoom icon with SHOW_ZOOM.
     */
    LIVENESS_QA_FACE_TOO_SMALL(R.string.axt_liveness_qa_face_small, R.drawable.idcheckio_sdk_icon_zoom), // augmenter taille du visage
    LIVENESS_QA_FACE_TOO_BIG(R.string.axt_liveness_qa_face_big, R.drawable.idcheckio_sdk_icon_warning), // visage trop proche, diminuer taille du visage
    LIVENESS_QA_NOT_CENTERED(R.string.axt_center_your_face, R.drawable.idcheckio_sdk_icon_warning), // center face
    /**
     * Its text is also used by VIDEOIDSCAN_HOLD_POSITION, so rewording it changes both messages.
     */
    LIVENESS_QA_MOTION(R.string.axt_liveness_qa_be_still, R.drawable.idcheckio_sdk_icon_info), // stay still
    LIVENESS_QA_MOTION_TURN_HEAD_RIGHT(R.string.axt_liveness_qa_motion_turn_right, R.drawable.idcheckio_sdk_face_rotation_right_tint), // turn head right
    LIVENESS_QA_MOTION_TURN_HEAD_BACK(R.string.axt_liveness_qa_motion_turn_back, R.drawable.idcheckio_sdk_face_rotation_center_tint), // turn head back
    LIVENESS_QA_MOTION_ABORT_TOOBIG(R.string.axt_liveness_qa_motion_too_big, R.drawable.idcheckio_sdk_icon_warning), // error movement too big
    /**
     * Same text and icon as LIVENESS_QA_FACE_DETECTION, so the user sees no difference; only the
     * constant tells a lost face apart from one never found.
     */
    LIVENESS_QA_MOTION_ABORT_LOSTFACE(R.string.axt_liveness_qa_no_face, R.drawable.idcheckio_sdk_icon_cross), // face lost
    /**
     * Same pair as LIVENESS_QA_TOO_BLUR; keep them in step if either changes.
     */
    LIVENESS_QA_MOTION_ABORT_TOOBLURY(R.string.axt_scan_face_blur, R.drawable.idcheckio_sdk_face_blur_tint), // face too blurry
    /**
     * Shares its icon with LIVENESS_QA_MOTION_TURN_HEAD_BACK.
     */
    LIVENESS_QA_MOTION_ABORT_TRANSLATE(R.string.axt_liveness_qa_motion_trans_not_rot, R.drawable.idcheckio_sdk_face_rotation_center_tint), // moved instead of turn
    /**
     * Shows the same text as LIVENESS_QA_ACQUIRING_DATA.
     */
    LIVENESS_QA_SECURE_WAIT(R.string.axt_liveness_qa_analysis, R.drawable.idcheckio_sdk_icon_info), // wait for analysis
    LIVENESS_QA_ENV_TOO_BRIGHT(R.string.axt_liveness_qa_too_bright, R.drawable.idcheckio_sdk_icon_warning), // Environment too bright
    /**
     * Concerns the phone's own screen brightness, unlike LIVENESS_QA_ENV_TOO_BRIGHT, which
     * concerns the surroundings.
     */
    LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(R.string.axt_liveness_qa_screen_bright, R.drawable.idcheckio_sdk_icon_warning), // Phone screen brightness too low

    /* ------- DOCUMENT LIVENESS ------- */
    // recording is pending
    VIDEOIDSCAN_RECORD_PENDING(R.string.axt_doc_liveness_record_pending, R.drawable.idcheckio_sdk_icon_tilt),
    // document outside the margin
    VIDEOIDSCAN_DOCUMENT_LOST(R.string.axt_doc_liveness_center_document, R.drawable.idcheckio_sdk_icon_doc_center_vertical),
    // put the face in the target
    VIDEOIDSCAN_PUT_FACE_IN_TARGET(R.string.axt_doc_liveness_put_document_face_in_target, R.drawable.idcheckio_sdk_icon_portrait),
    // hold the position
    VIDEOIDSCAN_HOLD_POSITION(R.string.axt_liveness_qa_be_still, R.drawable.idcheckio_sdk_icon_doc_stable_vertical),

    /**
     * Last entry; add a comma here before appending new constants.
     */
    CROP_YOUR_DOCUMENT(R.string.axt_adjust_crop_toast, R.drawable.idcheckio_sdk_icon_crop)

}
