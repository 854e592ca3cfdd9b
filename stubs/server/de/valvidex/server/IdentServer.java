/*
 * Stand-in for the identity SDK's server (not available here): the REST bootstrap and the ident
 * session over a websocket with binary MessagePack frames, on okhttp's MockWebServer. The SDK is
 * pointed at it with the system property "valvidex.server" (see NetworkConfig).
 */
package de.valvidex.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Serves one company and its identifications. A session walks through the steps given to the
 * server: each request of the client must answer the state the server asked for, or the server
 * answers with the same state again. Document images, the OCR confirmation and the selfie are
 * checked for content; FINISH ends the session, ABORT cancels it with its reason.
 */
public class IdentServer {

    private static final String VERSION = "2.12.0";
    private final ObjectMapper json = new ObjectMapper();
    private final ObjectMapper msgpack = new ObjectMapper(new MessagePackFactory());
    private final MockWebServer server = new MockWebServer();

    public final String companyId;
    public final boolean autoIdent;
    /** The states the server asks for, in order, after START. */
    public final List<String> steps;
    /** The signing flow of the company's QES ("CONTRACT" or "QES_ONLY"), or null without QES. */
    public String signingFlow;
    /** Settings sent as customisations, by full key. */
    public final Map<String, Object> customizations = new LinkedHashMap<>();
    /** Idents by transaction number: their session key, their cancel reason and whether they finished. */
    public final Map<String, Ident> idents = new LinkedHashMap<>();
    /** The labels of the SDK's screens, by full key, sent as messages with the language asked for. */
    public final Map<String, String> messages = new LinkedHashMap<>();
    /** Every websocket request received, decoded. */
    public final List<JsonNode> received = new CopyOnWriteArrayList<>();

    public static class Ident {
        public String sessionKey;
        public String cancelReason;
        public boolean finished;
        public String abortReason;
        int step;
        final List<String> images = new ArrayList<>();
    }

    public IdentServer(String companyId, boolean autoIdent, String... steps) {
        this.companyId = companyId;
        this.autoIdent = autoIdent;
        this.steps = Arrays.asList(steps);
        messages.put("idnow.platform.consent.v2.header", "Before we start");
        messages.put("idnow.platform.consent.v2.message", "I agree to the processing of my data for this identification.");
        messages.put("idnow.platform.consent.v2.proceedButton", "Start identification");
        messages.put("idnow.platform.consent.v2.cancel", "Cancel");
        messages.put("idnow.platform.consent.v2.privacyPolicy", "Privacy policy");
        messages.put("idnow.platform.consent.v2.terms", "Terms of use");
        messages.put("idnow.platform.consent.privacyPolicy.link", "https://localhost/privacy");
        messages.put("idnow.platform.consent.terms.link", "https://localhost/terms");
        messages.put("idnow.platform.label.close", "Close");
        messages.put("idnow.platform.label.checkbox.unchecked", "Not checked");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
    }

    /** Starts the server and points the SDK at it. */
    public void start() throws IOException {
        server.start();
        System.setProperty("valvidex.server", "http://" + server.getHostName() + ":" + server.getPort());
    }

    public void shutdown() throws IOException {
        System.clearProperty("valvidex.server");
        server.shutdown();
    }

    private MockResponse jsonResponse(Object body) throws IOException {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.writeValueAsString(body));
    }

    private Ident identBySessionKey(String sessionKey) {
        for (Ident ident : idents.values()) {
            if (ident.sessionKey != null && ident.sessionKey.equals(sessionKey)) {
                return ident;
            }
        }
        return null;
    }

    MockResponse handle(RecordedRequest request) throws IOException {
        String path = request.getPath();
        String[] parts = path.split("\\?")[0].split("/");
        // parts: "", "api", "v1", ...
        if (path.equals("/ws")) {
            return new MockResponse().withWebSocketUpgrade(new Session());
        }
        if (path.startsWith("/api/v1/identifications/") && path.endsWith("/info")) {
            String tn = parts[4];
            idents.putIfAbsent(tn, new Ident());
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("autoIdent", autoIdent);
            if (signingFlow != null) {
                setting.put("idnowData", Map.of("autoidentData", Map.of("signingFlow", signingFlow)));
            }
            return jsonResponse(Map.of("shortname", companyId, "clientSetting", setting));
        }
        if (parts.length == 7 && parts[4].equals("identifications") && parts[6].equals("start")) {
            Ident ident = idents.get(parts[5]);
            if (ident == null || !parts[3].equals(companyId)) {
                return new MockResponse().setResponseCode(404);
            }
            JsonNode body = json.readTree(request.getBody().readUtf8());
            if (!parts[5].equals(body.path("token").asText())) {
                return new MockResponse().setResponseCode(400);
            }
            ident.sessionKey = UUID.randomUUID().toString();
            return jsonResponse(Map.of("sessionKey", ident.sessionKey));
        }
        if (parts.length == 7 && parts[4].equals("identifications") && parts[6].equals("cancel")) {
            Ident ident = idents.get(parts[5]);
            if (ident == null) {
                return new MockResponse().setResponseCode(404);
            }
            ident.cancelReason = json.readTree(request.getBody().readUtf8()).path("reason").asText();
            return new MockResponse().setResponseCode(204);
        }
        if (path.equals("/api/v1/resources")) {
            JsonNode body = json.readTree(request.getBody().readUtf8());
            if (identBySessionKey(body.path("sessionKey").asText()) == null) {
                return new MockResponse().setResponseCode(401);
            }
            String language = body.path("language").asText("en");
            Map<String, Object> resources = new LinkedHashMap<>();
            resources.put("customizations", customizations);
            Map<String, String> labels = new LinkedHashMap<>(messages);
            labels.put("idnow.platform.language", language);
            resources.put("messages", labels);
            resources.put("versions", Map.of("server.websocket.version", VERSION));
            resources.put("fonts", List.of());
            return jsonResponse(resources);
        }
        String sessionKey = request.getHeader("X-Session-Key");
        if (path.startsWith("/api/v1/fonts/") || path.startsWith("/api/v1/emirates/config/")) {
            return identBySessionKey(sessionKey) == null ? new MockResponse().setResponseCode(401)
                    : new MockResponse().setBody(new Buffer().write(("file " + parts[parts.length - 1]).getBytes()));
        }
        if (path.equals("/api/v1/qes/original-data")) {
            return identBySessionKey(sessionKey) == null ? new MockResponse().setResponseCode(401)
                    : jsonResponse(Map.of("firstname", "Erika", "lastname", "Muster", "fullname", "Erika Muster"));
        }
        return new MockResponse().setResponseCode(404);
    }

    static String facetecToken(Ident ident) {
        return "facetec-" + ident.sessionKey;
    }

    /** One websocket connection of a client. */
    class Session extends WebSocketListener {
        Ident ident;
        /** The id of the request being answered: a response carries the id of its request. */
        long requestId;

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            try {
                JsonNode request = msgpack.readTree(bytes.toByteArray());
                received.add(request);
                requestId = request.path("id").asLong();
                String command = request.path("command").asText();
                Ident current = identBySessionKey(request.path("token").asText());
                if (current == null) {
                    socket.send(ByteString.of(msgpack.writeValueAsBytes(Map.of("error", "unknown session"))));
                    return;
                }
                ident = current;
                if (command.equals("ABORT")) {
                    ident.abortReason = request.path("data").path("reason").asText();
                    reply(socket, "ABORT", null, null);
                    return;
                }
                if (command.equals("START") || command.equals("RECONNECT")) {
                    reply(socket, command, ident.step < steps.size() ? steps.get(ident.step) : "PROCESSING_DATA", null);
                    return;
                }
                String expected = ident.step < steps.size() ? steps.get(ident.step) : "PROCESSING_DATA";
                if (!expected.equals(request.path("state").asText())) {
                    reply(socket, command, expected, null);
                    return;
                }
                if (command.equals("FINISH")) {
                    ident.finished = true;
                    reply(socket, command, "FINISHED", Map.of("finished", true));
                    return;
                }
                JsonNode data = request.path("data");
                if (command.endsWith("_IMAGE_VERIFICATION") && (!data.has("image")
                        || ImageIO.read(new ByteArrayInputStream(data.get("image").binaryValue())) == null)) {
                    // a face picture that is no image fails its verification and is asked for again
                    reply(socket, command, expected, Map.of("result", false, "message", "no image"));
                    return;
                }
                if (data.has("image")) {
                    if (data.get("image").binaryValue() == null || data.get("image").binaryValue().length == 0) {
                        reply(socket, command, expected, null);
                        return;
                    }
                    ident.images.add(expected);
                }
                if (data.has("confirmed") && !data.get("confirmed").asBoolean()) {
                    // a step the user did not confirm is done again
                    reply(socket, command, steps.get(Math.max(0, ident.step - 1)), null);
                    ident.step = Math.max(0, ident.step - 1);
                    return;
                }
                if (data.has("face_map") && !data.get("face_map").asText().startsWith(
                        java.util.Base64.getEncoder().encodeToString(("facescan:" + facetecToken(ident)).getBytes()))) {
                    // a face scan of another liveness session is not taken
                    reply(socket, command, expected, Map.of("wasProcessed", false, "result", false, "message", "wrong session"));
                    return;
                }
                ident.step++;
                String next = ident.step < steps.size() ? steps.get(ident.step) : "PROCESSING_DATA";
                // the liveness instruction is answered with the liveness session's token
                String answered = expected.equals("SHOW_FACETEC_INSTRUCTION") ? expected : command;
                reply(socket, answered, next, answer(answered));
            } catch (IOException e) {
                socket.close(1011, e.getMessage());
            }
        }

        /** The data a step's reply carries. */
        private Map<String, Object> answer(String command) {
            switch (command) {
                case "SEGMENTATION":
                    return Map.of("corners", Map.of("x1", 10, "y1", 10, "x2", 310, "y2", 10, "x3", 10, "y3", 200, "x4", 310, "y4", 200));
                case "CLASSIFICATION":
                    return Map.of("classifications", List.of(Map.of("classification", "DE_IDCARD_2010", "probability", 0.98)),
                            "document_options", Map.of());
                case "OCR":
                    return Map.of("ocr_results", List.of(Map.of("field_type", "LASTNAME", "plain_text", "MUSTER")),
                            "ocr_success", true, "document_number", 1);
                case "FRONTAL_IMAGE_VERIFICATION":
                case "LOOKLEFT_IMAGE_VERIFICATION":
                case "LOOKRIGHT_IMAGE_VERIFICATION":
                case "COMPARISON":
                case "LIVE_DETECTION":
                    return Map.of("result", true, "message", "");
                case "SHOW_FACETEC_INSTRUCTION":
                    return Map.of("session_token", facetecToken(ident));
                case "FACETEC_LIVENESS":
                    return Map.of("scanResultBlob", "scan-result-" + ident.sessionKey, "wasProcessed", true, "result", true, "message", "");
                case "BANKTRANSFER_START":
                    return Map.of("wizard_key", "wizard-" + ident.sessionKey);
                default:
                    return null;
            }
        }

        private void reply(WebSocket socket, String command, String nextState, Map<String, Object> data) throws IOException {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("id", requestId);
            response.put("command", command);
            response.put("version", VERSION);
            response.put("token", ident.sessionKey);
            response.put("next_state", nextState);
            response.put("data", data);
            socket.send(ByteString.of(msgpack.writeValueAsBytes(response)));
        }
    }
}
