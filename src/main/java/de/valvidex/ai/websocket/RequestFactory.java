/*
 * Turns each client action into a WebSocketRequest for Jackson to serialize, stamped with the
 * caller's id, token and session state and with Version.getCurrent(). Steps whose payload has its
 * own class build that class: start, abort, segmentation, classification, OCR and tracking
 * confirmation, FaceTec liveness and NFC support. Every other step goes through request, which
 * packs name, value pairs into a Fields map whose entries Jackson writes as the payload's own
 * properties. The factory holds no state between calls. Ids and tokens are passed through without
 * any check.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;

import de.valvidex.ai.websocket.additionalDocument.UserInputResult;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;
import de.valvidex.ai.websocket.otpauth.OtpAuthOperation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds every request the client sends. Requests with a class of their own use it; the others
 * carry their few data fields by name.
 */
public final class RequestFactory {

    /**
     * Private, so the class has no instances and is used only through its static methods.
     */
    private RequestFactory() {
    }

    /**
     * Data given as name, value pairs, in that order on the wire.
     */
    public static final class Fields implements DataPayload {
        /**
         * LinkedHashMap keeps the insertion order of the pairs, so fields go out in the order the
         * factory method lists them. Putting the same name twice keeps its first position but
         * stores the later value.
         */
        private final Map<String, Object> values = new LinkedHashMap<>();

        Fields(Object... pairs) {
            // Reads the arguments two at a time: the even index is the name and the odd index is
            // the value. For ("image", img, "corners", c) the loop runs with i = 0 and i = 2 and
            // stores two entries. An odd count fails with ArrayIndexOutOfBoundsException at the
            // last name. A name that is not a String fails the cast with ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) {
                values.put((String) pairs[i], pairs[i + 1]);
            }
        }

        @JsonAnyGetter
        public Map<String, Object> getValues() {
            return values;
        }

        @Override
        public String toString() {
            // Prints only the field names, for example [image, corners], so image bytes and
            // entered values do not reach the string form.
            return values.keySet().toString();
        }
    }

    /**
     * Shared path for requests without a payload class. With no pairs the payload is null rather
     * than an empty Fields.
     */
    private static WebSocketRequest<DataPayload> request(int id, Command command, String token, SessionState state, Object... pairs) {
        return new WebSocketRequest<>(id, command, Version.getCurrent(), token, pairs.length == 0 ? null : new Fields(pairs), state);
    }

    public static StartRequest createStartRequest(int id, String token, Platform platform, List<DeviceFeature> features) {
        // The payload is dropped only when both platform and features are null. If just one is
        // null, a Data is still built, and its NON_NULL rule leaves that one field out of the
        // JSON.
        return new StartRequest(id, token, platform == null && features == null ? null : new StartRequest.Data(platform, features));
    }

    public static WebSocketRequest<DataPayload> createReconnectRequest(int id, String token) {
        // Passes a null session state, whereas most builders here take the state from the caller
        // or fix it.
        return request(id, Command.RECONNECT, token, null);
    }

    public static AbortRequest createAbortRequest(int id, String token, String reason) {
        return new AbortRequest(id, token, new AbortRequest.Data(reason));
    }

    public static WebSocketRequest<DataPayload> createFinishRequest(int id, String token) {
        // The state is fixed at PROCESSING_DATA whatever state the session is in.
        return request(id, Command.FINISH, token, SessionState.PROCESSING_DATA);
    }

    public static SegmentationRequest createSegmentationRequest(int id, byte[] image, String token, SessionState state, boolean guessOrientation, boolean scaleBack) {
        // The Data arguments run scaleBack before guessOrientation, the reverse of this method's
        // parameter order.
        return new SegmentationRequest(id, token, state, new SegmentationRequest.Data(scaleBack, guessOrientation, image));
    }

    public static ClassificationRequest createClassificationRequest(int id, byte[] image, String token, SessionState state, Corners corners) {
        // The second Data argument is always 0 here, and callers cannot set it.
        return new ClassificationRequest(id, token, state, new ClassificationRequest.Data(corners, 0, image));
    }

    public static WebSocketRequest<DataPayload> createManualClassificationRequest(int id, String token, SessionState state, String countryCode, DocumentType documentType, String documentCode, DocumentOrientation orientation) {
        // Field order on the wire is country_code, document_type, document_code, then orientation.
        return request(id, Command.MANUAL_CLASSIFICATION, token, state, "country_code", countryCode, "document_type", documentType, "document_code", documentCode, "orientation", orientation);
    }

    public static WebSocketRequest<DataPayload> createOcrRequest(int id, byte[] image, String token, SessionState state, Corners corners, List<ClassificationResult> classifications, String language) {
        // The corners and classifications list are passed through as given and serialized in the
        // same payload as the image.
        return request(id, Command.OCR, token, state, "image", image, "corners", corners, "classifications", classifications, "language", language);
    }

    public static OcrConfirmationRequest createOcrConfirmationRequest(int id, String token, SessionState state, boolean confirmed) {
        return new OcrConfirmationRequest(id, token, state, new OcrConfirmationRequest.Data(confirmed));
    }

    public static TrackingConfirmationRequest createTrackingConfirmationRequest(int id, String token, SessionState state, boolean confirmed) {
        return new TrackingConfirmationRequest(id, token, state, new TrackingConfirmationRequest.Data(confirmed));
    }

    public static WebSocketRequest<DataPayload> createSecurityFeatureRequest(int id, String token, SessionState state, byte[] image, Corners corners, long timestamp) {
        // timestamp is boxed into the pairs array as a Long and written as a JSON number.
        return request(id, Command.SECURITY_FEATURE, token, state, "image", image, "corners", corners, "timestamp", timestamp);
    }

    public static WebSocketRequest<DataPayload> createInstructionRequest(int id, String token, SessionState state) {
        // Chooses the command from the state. SHOW_FRONT_SECURITY_INSTRUCTION gives
        // SHOW_SECURITY_FEATURE_INSTRUCTION; any other state, null included, gives
        // SHOW_INSTRUCTION. The state itself is sent unchanged.
        Command command = state == SessionState.SHOW_FRONT_SECURITY_INSTRUCTION ? Command.SHOW_SECURITY_FEATURE_INSTRUCTION : Command.SHOW_INSTRUCTION;
        return request(id, command, token, state);
    }

    public static WebSocketRequest<DataPayload> createDocumentImageCaptureRequest(int id, String token, SessionState state, byte[] image, Corners corners) {
        return request(id, Command.DOCUMENT_IMAGE_CAPTURE, token, state, "image", image, "corners", corners);
    }

    public static WebSocketRequest<DataPayload> createDocumentImageConfirmationRequest(int id, String token, SessionState state, boolean confirmed, int orientation) {
        // orientation is a plain int here, unlike the DocumentOrientation enum used by manual
        // classification.
        return request(id, Command.DOCUMENT_IMAGE_CONFIRMATION, token, state, "confirmed", confirmed, "orientation", orientation);
    }

    public static WebSocketRequest<DataPayload> createAdditionalDocumentImageCaptureRequest(int id, String token, SessionState state, byte[] image) {
        return request(id, Command.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE, token, state, "image", image);
    }

    public static WebSocketRequest<DataPayload> createDocumentInstructionRequest(int id, String token) {
        // Fixes both the command and the state to the document instruction, so no state is taken
        // from the caller.
        return request(id, Command.SHOW_DOCUMENT_INSTRUCTION, token, SessionState.SHOW_DOCUMENT_INSTRUCTION);
    }

    public static WebSocketRequest<DataPayload> createStartDocumentComponentRequest(int id, String token, SessionState state) {
        return request(id, Command.START_DOCUMENT_COMPONENT, token, state);
    }

    public static WebSocketRequest<DataPayload> createFinishDocumentComponentRequest(int id, String token, SessionState state) {
        return request(id, Command.FINISH_DOCUMENT_COMPONENT, token, state);
    }

    public static WebSocketRequest<DataPayload> createSaveDocumentDataRequest(int id, String token, SessionState state, List<UserInputResult> results) {
        // Each UserInputResult is written as an object with field_type and value, so the list
        // becomes a JSON array of those objects.
        return request(id, Command.SUBMIT_DOCUMENT_DATA_INPUT, token, state, "results", results);
    }

    public static WebSocketRequest<DataPayload> createLivenessDetectionRequest(int id, String token, SessionState state) {
        return request(id, Command.LIVE_DETECTION, token, state);
    }

    public static WebSocketRequest<DataPayload> createLookLeftFaceImageVerificationRequest(int id, String token, SessionState state, byte[] image) {
        return request(id, Command.LOOKLEFT_IMAGE_VERIFICATION, token, state, "image", image);
    }

    public static WebSocketRequest<DataPayload> createRightFaceImageVerificationRequest(int id, String token, SessionState state, byte[] image) {
        return request(id, Command.LOOKRIGHT_IMAGE_VERIFICATION, token, state, "image", image);
    }

    public static WebSocketRequest<DataPayload> createFrontalFaceImageVerificationRequest(int id, String token, SessionState state, byte[] image) {
        return request(id, Command.FRONTAL_IMAGE_VERIFICATION, token, state, "image", image);
    }

    public static WebSocketRequest<DataPayload> createFaceComparisonRequest(int id, String token, SessionState state) {
        return request(id, Command.COMPARISON, token, state);
    }

    public static FaceTecLivenessRequest createFaceTecLivenessRequest(int id, String token, SessionState state, String faceMap, byte[] image1, byte[] image2, byte[] image3, byte[] image4, byte[] image5, byte[] image6, byte[] lowQualityAuditTrailImage) {
        // FaceTecLivenessRequest takes the payload before the state, the reverse of the other
        // payload classes built here. The face map and all seven images go into one payload.
        return new FaceTecLivenessRequest(id, token, new FaceTecLivenessRequest.Data(faceMap, image1, image2, image3, image4, image5, image6, lowQualityAuditTrailImage), state);
    }

    public static WebSocketRequest<DataPayload> createStartNfcComponentRequest(int id, String token, SessionState state) {
        return request(id, Command.START_NFC_COMPONENT, token, state);
    }

    public static de.valvidex.ai.websocket.nfc.DocumentSupportsNfcRequest createDocumentSupportsNfcRequest(int id, String token, SessionState state, boolean supportsNfc) {
        // The nfc package class is not imported, so it is named in full here.
        return new de.valvidex.ai.websocket.nfc.DocumentSupportsNfcRequest(id, token, state, new de.valvidex.ai.websocket.nfc.DocumentSupportsNfcRequest.Data(supportsNfc));
    }

    public static WebSocketRequest<DataPayload> createGenerateOauthTokenRequest(int id, String token, SessionState state) {
        return request(id, Command.GENERATE_OAUTH_TOKEN, token, state);
    }

    public static WebSocketRequest<DataPayload> createNfcMrzScanningRequest(int id, String token, SessionState state) {
        return request(id, Command.NFC_MRZ_SCANNING, token, state);
    }

    public static WebSocketRequest<DataPayload> createNfcDataVerificationRequest(int id, String token, SessionState state, Object nfcData) {
        // nfcData is typed as Object, so its JSON shape is whatever Jackson makes of the value the
        // caller passes.
        return request(id, Command.NFC_DATA_VERIFICATION, token, state, "nfc_data", nfcData);
    }

    public static WebSocketRequest<DataPayload> createStartEmiratesNfcComponentRequest(int id, String token, SessionState state) {
        return request(id, Command.START_EMIRATES_NFC_COMPONENT, token, state);
    }

    public static WebSocketRequest<DataPayload> createEmiratesNfcDataProcessRequest(int id, String token, SessionState state, String encryptedData) {
        // The encrypted string is placed in the payload under the name data as it is, with no
        // decoding or check here.
        return request(id, Command.EMIRATES_NFC_DATA_PROCESS, token, state, "data", encryptedData);
    }

    public static WebSocketRequest<DataPayload> createBankTransferStartRequest(int id, String token, SessionState state) {
        return request(id, Command.BANKTRANSFER_START, token, state);
    }

    public static WebSocketRequest<DataPayload> createBankTransferEndRequest(int id, String token, SessionState state, boolean completed) {
        // completed is the only payload field of the bank transfer end request.
        return request(id, Command.BANKTRANSFER_END, token, state, "completed", completed);
    }

    public static WebSocketRequest<DataPayload> createEsigningInputMobileNumberRequest(int id, String token, SessionState state, String transactionNumber, String mobileNumber) {
        // Both numbers are passed as strings, so any formatting is left to the caller.
        return request(id, Command.ESIGNING_INPUT_MOBILE_NUMBER, token, state, "transaction_number", transactionNumber, "mobile_number", mobileNumber);
    }

    public static WebSocketRequest<DataPayload> createEsigningGetApprovalPhrasesRequest(int id, String token, SessionState state) {
        return request(id, Command.ESIGNING_GET_APPROVAL_PHRASES, token, state);
    }

    public static WebSocketRequest<DataPayload> createEsigningConsentScreenAndSendOtpSmsRequest(int id, String token, SessionState state, boolean consent) {
        return request(id, Command.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS, token, state, "consent", consent);
    }

    public static WebSocketRequest<DataPayload> createEsigningEnterOtpRequest(int id, String token, SessionState state, String deviceModel) {
        return request(id, Command.ESIGNING_ENTER_OTP, token, state, "device_model", deviceModel);
    }

    public static WebSocketRequest<DataPayload> createEsigningSigningSubmittedRequest(int id, String token, SessionState state) {
        return request(id, Command.ESIGNING_SIGNING_SUBMITTED, token, state);
    }

    public static WebSocketRequest<DataPayload> createEnterOtpRequest(int id, String token, SessionState state, OtpAuthOperation operation, String code) {
        // The OtpAuthOperation enum is written next to the entered code.
        return request(id, Command.ENTER_OTP, token, state, "operation", operation, "code", code);
    }
}
