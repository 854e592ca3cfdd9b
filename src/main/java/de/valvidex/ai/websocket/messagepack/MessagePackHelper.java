/*
 * Converts between MessagePack websocket frames and the request and response classes, using one
 * shared ObjectMapper built on the MessagePack factory. Outgoing requests are written directly;
 * incoming frames are first read into a tree, then treated as errors, bound to the class
 * registered for their command in RESPONSES, or turned into a bare WebSocketResponse. Each public
 * method parses the byte array on its own, so calling isError and then unpacking parses the same
 * frame twice. All state is static and set up once when the class loads.
 */
package de.valvidex.ai.websocket.messagepack;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.valvidex.ai.websocket.ClassificationResponse;
import de.valvidex.ai.websocket.DocumentImageCaptureResponse;
import de.valvidex.ai.websocket.DocumentImageVerificationResponse;
import de.valvidex.ai.websocket.FaceComparisonResponse;
import de.valvidex.ai.websocket.FaceTecLivenessResponse;
import de.valvidex.ai.websocket.FinishResponse;
import de.valvidex.ai.websocket.FrontalFaceImageVerificationResponse;
import de.valvidex.ai.websocket.LivenessDetectionResponse;
import de.valvidex.ai.websocket.LookLeftFaceImageVerificationResponse;
import de.valvidex.ai.websocket.LookRightFaceImageVerificationResponse;
import de.valvidex.ai.websocket.ManualClassificationResponse;
import de.valvidex.ai.websocket.OcrConfirmationResponse;
import de.valvidex.ai.websocket.OcrResponse;
import de.valvidex.ai.websocket.SecurityFeatureResponse;
import de.valvidex.ai.websocket.SecurityFeatureShowFrontInstructionResponse;
import de.valvidex.ai.websocket.SegmentationResponse;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.ShowFacetecInstructionResponse;
import de.valvidex.ai.websocket.UserFeedbackResponse;
import de.valvidex.ai.websocket.additionalDocument.AddDocumentImageCaptureResponse;
import de.valvidex.ai.websocket.additionalDocument.DocumentInstructionResponse;
import de.valvidex.ai.websocket.additionalDocument.FinishDocumentComponentResponse;
import de.valvidex.ai.websocket.additionalDocument.SaveDocumentDataResponse;
import de.valvidex.ai.websocket.additionalDocument.StartDocumentComponentResponse;
import de.valvidex.ai.websocket.banktransfer.BankTransferEndResponse;
import de.valvidex.ai.websocket.banktransfer.BankTransferStartResponse;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.WebSocketRequest;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.emiratesnfc.EmiratesNfcDataProcessResponse;
import de.valvidex.ai.websocket.emiratesnfc.StartEmiratesNfcComponentResponse;
import de.valvidex.ai.websocket.esigning.EsigningConsentScreenAndSendOtpSmsResponse;
import de.valvidex.ai.websocket.esigning.EsigningEnterOtpResponse;
import de.valvidex.ai.websocket.esigning.EsigningGetApprovalPhrasesResponse;
import de.valvidex.ai.websocket.esigning.EsigningInputMobileNumberResponse;
import de.valvidex.ai.websocket.nfc.DocumentSupportsNfcResponse;
import de.valvidex.ai.websocket.nfc.GenerateOauthTokenResponse;
import de.valvidex.ai.websocket.nfc.NfcDataVerificationResponse;
import de.valvidex.ai.websocket.nfc.NfcMrzScanningResponse;
import de.valvidex.ai.websocket.nfc.StartNfcComponentResponse;
import de.valvidex.ai.websocket.otpauth.EnterOtpResponse;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Packs requests into and unpacks responses from the binary MessagePack frames of the websocket.
 * A response becomes the response class of its command; a command without data of its own
 * becomes a plain WebSocketResponse. A frame that carries "error" and no command is an error frame.
 */
public final class MessagePackHelper {

    /**
     * Unknown keys are ignored instead of failing, so the server may add fields and the field-less
     * Data classes accept any data object.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper(new MessagePackFactory())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Commands with their own response class; a command not listed still unpacks, but only as the
     * plain envelope with null data.
     */
    private static final Map<Command, Class<? extends WebSocketResponse>> RESPONSES = new EnumMap<>(Command.class);

    static {
        // Entries are added only in this static initializer and only read afterwards, so the map
        // does not change after class loading.
        RESPONSES.put(Command.SEGMENTATION, SegmentationResponse.class);
        RESPONSES.put(Command.CLASSIFICATION, ClassificationResponse.class);
        RESPONSES.put(Command.MANUAL_CLASSIFICATION, ManualClassificationResponse.class);
        RESPONSES.put(Command.OCR, OcrResponse.class);
        RESPONSES.put(Command.OCR_CONFIRMATION, OcrConfirmationResponse.class);
        RESPONSES.put(Command.SECURITY_FEATURE, SecurityFeatureResponse.class);
        RESPONSES.put(Command.SHOW_SECURITY_FEATURE_INSTRUCTION, SecurityFeatureShowFrontInstructionResponse.class);
        RESPONSES.put(Command.SHOW_FACETEC_INSTRUCTION, ShowFacetecInstructionResponse.class);
        RESPONSES.put(Command.DOCUMENT_IMAGE_CAPTURE, DocumentImageCaptureResponse.class);
        RESPONSES.put(Command.DOCUMENT_IMAGE_VERIFICATION, DocumentImageVerificationResponse.class);
        RESPONSES.put(Command.LIVE_DETECTION, LivenessDetectionResponse.class);
        RESPONSES.put(Command.LOOKLEFT_IMAGE_VERIFICATION, LookLeftFaceImageVerificationResponse.class);
        RESPONSES.put(Command.LOOKRIGHT_IMAGE_VERIFICATION, LookRightFaceImageVerificationResponse.class);
        RESPONSES.put(Command.FRONTAL_IMAGE_VERIFICATION, FrontalFaceImageVerificationResponse.class);
        RESPONSES.put(Command.COMPARISON, FaceComparisonResponse.class);
        RESPONSES.put(Command.FACETEC_LIVENESS, FaceTecLivenessResponse.class);
        RESPONSES.put(Command.FINISH, FinishResponse.class);
        RESPONSES.put(Command.USER_FEEDBACK, UserFeedbackResponse.class);
        RESPONSES.put(Command.START_DOCUMENT_COMPONENT, StartDocumentComponentResponse.class);
        RESPONSES.put(Command.SHOW_DOCUMENT_INSTRUCTION, DocumentInstructionResponse.class);
        RESPONSES.put(Command.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE, AddDocumentImageCaptureResponse.class);
        RESPONSES.put(Command.SUBMIT_DOCUMENT_DATA_INPUT, SaveDocumentDataResponse.class);
        RESPONSES.put(Command.FINISH_DOCUMENT_COMPONENT, FinishDocumentComponentResponse.class);
        RESPONSES.put(Command.START_NFC_COMPONENT, StartNfcComponentResponse.class);
        RESPONSES.put(Command.DOCUMENT_SUPPORTS_NFC, DocumentSupportsNfcResponse.class);
        RESPONSES.put(Command.GENERATE_OAUTH_TOKEN, GenerateOauthTokenResponse.class);
        RESPONSES.put(Command.NFC_MRZ_SCANNING, NfcMrzScanningResponse.class);
        RESPONSES.put(Command.NFC_DATA_VERIFICATION, NfcDataVerificationResponse.class);
        RESPONSES.put(Command.START_EMIRATES_NFC_COMPONENT, StartEmiratesNfcComponentResponse.class);
        RESPONSES.put(Command.EMIRATES_NFC_DATA_PROCESS, EmiratesNfcDataProcessResponse.class);
        RESPONSES.put(Command.BANKTRANSFER_START, BankTransferStartResponse.class);
        RESPONSES.put(Command.BANKTRANSFER_END, BankTransferEndResponse.class);
        RESPONSES.put(Command.ESIGNING_INPUT_MOBILE_NUMBER, EsigningInputMobileNumberResponse.class);
        RESPONSES.put(Command.ESIGNING_GET_APPROVAL_PHRASES, EsigningGetApprovalPhrasesResponse.class);
        RESPONSES.put(Command.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS, EsigningConsentScreenAndSendOtpSmsResponse.class);
        RESPONSES.put(Command.ESIGNING_ENTER_OTP, EsigningEnterOtpResponse.class);
        RESPONSES.put(Command.ENTER_OTP, EnterOtpResponse.class);
    }

    private MessagePackHelper() {
    }

    /**
     * Writes through the request's annotated fields, giving the keys id, command, version, token,
     * state and data; an IOException from the writer reaches the caller.
     */
    public static byte[] packRequest(WebSocketRequest<?> request) throws IOException {
        return MAPPER.writeValueAsBytes(request);
    }

    /**
     * A frame counts as an error only if it has an "error" key and its "command" is missing or
     * null; for example a frame with error and command "OCR" returns false and is handled as a
     * normal response.
     */
    public static boolean isError(byte[] data) throws IOException {
        JsonNode tree = MAPPER.readTree(data);
        return tree.has("error") && !tree.hasNonNull("command");
    }

    public static JsonNode unpackError(byte[] data) throws IOException {
        // Returns the "error" node in whatever shape it was sent; JsonNode.get gives null when the
        // key is absent, so this fits after isError returned true.
        return MAPPER.readTree(data).get("error");
    }

    public static WebSocketResponse<?> unpackResponse(byte[] data) throws IOException {
        JsonNode tree = MAPPER.readTree(data);
        // The command text must equal an enum constant name exactly, such as "OCR"; any other text
        // makes valueOf throw IllegalArgumentException, not IOException, while a missing or null
        // command leaves command null.
        Command command = tree.hasNonNull("command") ? Command.valueOf(tree.get("command").asText()) : null;
        Class<? extends WebSocketResponse> type = command == null ? null : RESPONSES.get(command);
        if (type != null) {
            // Jackson binds the whole tree through the class's annotated constructor, which sets
            // the command itself; "version" and "messages" are written into their annotated fields
            // afterwards when present.
            return MAPPER.treeToValue(tree, type);
        }
        // Same exact-name rule as for the command: an unknown next_state text throws
        // IllegalArgumentException, and a missing or null one gives null.
        SessionState nextState = tree.hasNonNull("next_state") ? SessionState.valueOf(tree.get("next_state").asText()) : null;
        // Missing keys fall back to id 0 and null version and token. Data is always null here and
        // "messages" is not read, so feedback messages stay null; an error frame passed in lands
        // in this branch with a null command.
        return new WebSocketResponse<>(tree.path("id").asInt(), command, tree.path("version").asText(null),
                tree.path("token").asText(null), null, nextState);
    }
}
