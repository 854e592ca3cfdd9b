/*
 * Stand-in for the document-check SDK's gateway (not available here): activation, the token service,
 * the customer configuration, the CIS folders, documents and tasks, the IPS session, the event log and the
 * websocket that liveness and video scan stream to, on okhttp's MockWebServer over TLS with the certificate
 * and key its caller gives. The SDK is pointed at it with the system properties "idcheckio.gateway"
 * (host:port) and "idcheckio.falcon" (websocket URL), see BaseUrlInterceptor and NetworkModule.
 */
package com.welnolin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Serves one customer: its client credentials, the application ids its licence allows, its realm and its
 * configuration. Folders and documents live in memory; every call is checked against what was created
 * before it and against the access token the token service issued.
 */
public class GatewayServer {

    public static final class Folder {
        public final String uid;
        public final List<String> documentUids = new ArrayList<>();
        public final List<String> attachments = new ArrayList<>();
        public Folder(String uid) { this.uid = uid; }
    }

    public static final class Document {
        public final String uid;
        public final String type;
        public final List<String> parts = new ArrayList<>();
        public final List<byte[]> images = new ArrayList<>();
        public String folderUid;
        public Document(String uid, String type) { this.uid = uid; this.type = type; }
    }

    private final MockWebServer server = new MockWebServer();
    private final String clientId;
    private final String clientSecret;
    private final List<String> bundleIds;
    private final String realm;
    /** The customer configuration served by conf/sdk, as JSON; a test may change it. */
    public final JsonObject customerConfiguration = new JsonObject();

    private final List<String> accessTokens = new CopyOnWriteArrayList<>();
    private final Map<String, String> streamTokens = new LinkedHashMap<>();
    public final Map<String, Folder> folders = new LinkedHashMap<>();
    public final Map<String, Document> documents = new LinkedHashMap<>();
    public final Map<String, String> tasks = new LinkedHashMap<>();
    public final List<JsonObject> eventLogs = new CopyOnWriteArrayList<>();
    public final List<String> activations = new CopyOnWriteArrayList<>();
    public final List<String> endedIpsSessions = new CopyOnWriteArrayList<>();
    /** The folders whose IPS session was started, in order. */
    public final List<String> startedIpsSessions = new CopyOnWriteArrayList<>();
    /** Binary frames received on each stream session (liveness or video scan), by its token. */
    public final Map<String, List<ByteString>> streams = new LinkedHashMap<>();

    public GatewayServer(String clientId, String clientSecret, List<String> bundleIds, String realm) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.bundleIds = bundleIds;
        this.realm = realm;
        customerConfiguration.addProperty("hideLogo", false);
        customerConfiguration.addProperty("maxTriesQualityIssues", 3);
        customerConfiguration.addProperty("showConsentPage", true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    return error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** Starts over TLS with the certificate and key given (PEM files), and points the SDK at it. */
    public void start(File certificatePem, File pkcs8KeyPem) throws Exception {
        Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new FileInputStream(certificatePem));
        String pem = new String(Files.readAllBytes(pkcs8KeyPem.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("gateway", key, new char[0], new Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, new char[0]);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server.useHttps(ssl.getSocketFactory(), false);
        server.start();
        System.setProperty("idcheckio.gateway", "localhost:" + server.getPort());
        System.setProperty("idcheckio.falcon", "wss://localhost:" + server.getPort() + "/wss-falcon");
    }

    public void shutdown() throws IOException {
        System.clearProperty("idcheckio.gateway");
        System.clearProperty("idcheckio.falcon");
        server.shutdown();
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    private MockResponse handle(RecordedRequest request) {
        String path = request.getPath();
        String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
        path = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        String body = request.getBody().readUtf8();
        String method = request.getMethod();

        if (path.equals("/wss-falcon")) return stream(query);
        if (method.equals("POST") && path.equals("/rest/conf/activate")) return activate(JsonParser.parseString(body).getAsJsonObject());
        if (method.equals("POST") && path.equals("/rest/auth/protocol/openid-connect/token")) return token(form(body));
        if (!authorized(request)) return error(401, "UNAUTHORIZED", "Missing or unknown access token");
        if (method.equals("GET") && path.equals("/rest/conf/sdk")) return json(customerConfiguration);
        if (method.equals("POST") && path.equals("/rest/event/log")) {
            eventLogs.add(JsonParser.parseString(body).getAsJsonObject());
            return new MockResponse().setResponseCode(200);
        }
        if (method.equals("POST") && path.equals("/rest/ips/start")) return startIps(JsonParser.parseString(body).getAsJsonObject());
        if (method.equals("POST") && path.equals("/rest/ips/notifyend")) {
            JsonObject end = JsonParser.parseString(body).getAsJsonObject();
            folder(end.get("folderUid").getAsString());
            endedIpsSessions.add(end.get("folderUid").getAsString() + ":" + end.get("success").getAsBoolean());
            return new MockResponse().setResponseCode(200);
        }
        Matcher cis = Pattern.compile("/rest/cis/v1/([^/]+)(/.*)").matcher(path);
        if (!cis.matches()) return error(404, "NOT_FOUND", path);
        if (!cis.group(1).equals(realm)) return error(403, "FORBIDDEN", "Unknown realm " + cis.group(1));
        return cis(method, cis.group(2), query, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
    }

    private MockResponse cis(String method, String path, String query, JsonObject body) {
        Matcher m;
        if (method.equals("POST") && path.equals("/file")) {
            String uid = body.has("uid") ? body.get("uid").getAsString() : UUID.randomUUID().toString();
            folders.put(uid, new Folder(uid));
            return json(gateway(uid, null, null, null));
        }
        if ((m = match("/file/([^/]+)/attachment", path)) != null && method.equals("POST")) {
            Folder folder = folder(m.group(1));
            decodeImage(body.get("contentBase64").getAsString());
            folder.attachments.add(body.get("fileName").getAsString());
            return json(gateway(folder.uid, null, null, null));
        }
        if ((m = match("/file/([^/]+)/check", path)) != null && method.equals("POST")) {
            Folder folder = folder(m.group(1));
            if (folder.documentUids.isEmpty() && folder.attachments.isEmpty()) return error(400, "EMPTY_FOLDER", "Nothing to check");
            return json(gateway(folder.uid, null, newTask(folder.uid), null));
        }
        if ((m = match("/file/([^/]+)/link/([^/]+)", path)) != null && method.equals("POST")) {
            Folder folder = folder(m.group(1));
            Document document = document(m.group(2));
            document.folderUid = folder.uid;
            if (!folder.documentUids.contains(document.uid)) folder.documentUids.add(document.uid);
            return json(gateway(folder.uid, document.uid, null, null));
        }
        if (method.equals("POST") && path.equals("/document")) return createDocument(param(query, "fileUid"), body);
        if ((m = match("/document/([^/]+)/addImage", path)) != null && method.equals("POST")) {
            Document document = document(m.group(1));
            addImage(document, body.getAsJsonObject("imageRequest"));
            return json(documentStatus(document));
        }
        if ((m = match("/document/([^/]+)/check", path)) != null && method.equals("POST")) {
            Document document = document(m.group(1));
            return json(gateway(document.folderUid, document.uid, newTask(document.uid), null));
        }
        if ((m = match("/document/([^/]+)/fastcheck", path)) != null && method.equals("POST")) {
            Document document = document(m.group(1));
            JsonObject answer = new JsonObject();
            answer.addProperty("qualityOk", !document.images.isEmpty());
            answer.addProperty("taskUid", newTask(document.uid));
            return json(answer);
        }
        if ((m = match("/document/([^/]+)/(emrtd|videoscan)", path)) != null) {
            Document document = document(m.group(1));
            if (method.equals("GET")) {
                JsonObject status = new JsonObject();
                status.addProperty("sessionRectoStatus", streams.containsKey(streamTokenOf(document.uid)) ? "FINISHED_OK" : "WAITING");
                return json(status);
            }
            return json(gateway(document.folderUid, document.uid, null, newStreamToken(document.uid)));
        }
        if (method.equals("POST") && path.equals("/liveness")) {
            if (!body.get("biometricConsent").getAsBoolean()) return error(400, "NO_CONSENT", "Biometric consent is required");
            Document reference = document(body.get("referenceDocumentUid").getAsString());
            String folderUid = param(query, "fileUid") != null ? folder(param(query, "fileUid")).uid : reference.folderUid;
            Document liveness = new Document(UUID.randomUUID().toString(), "LIVENESS");
            liveness.folderUid = folderUid;
            documents.put(liveness.uid, liveness);
            return json(gateway(folderUid, liveness.uid, newTask(liveness.uid), newStreamToken(liveness.uid)));
        }
        if ((m = match("/task/([^/]+)", path)) != null && method.equals("GET")) {
            String handled = tasks.get(m.group(1));
            if (handled == null) return error(404, "NOT_FOUND", "Unknown task " + m.group(1));
            JsonObject task = new JsonObject();
            task.addProperty("uid", m.group(1));
            task.addProperty("handledUid", handled);
            task.addProperty("status", "ENDED");
            return json(task);
        }
        return error(404, "NOT_FOUND", path);
    }

    private MockResponse activate(JsonObject request) {
        if (!clientId.equals(request.get("clientId").getAsString()) || !clientSecret.equals(request.get("clientSecret").getAsString())) {
            return error(401, "UNAUTHORIZED", "Unknown client");
        }
        activations.add(request.get("deviceId").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("bundleOk", bundleIds.contains(request.get("bundleId").getAsString()));
        answer.addProperty("expirationDateOk", true);
        answer.addProperty("realm", realm);
        answer.addProperty("hideLogo", customerConfiguration.get("hideLogo").getAsBoolean());
        return json(answer);
    }

    private MockResponse token(Map<String, String> form) {
        if (!"client_credentials".equals(form.get("grant_type")) || !clientId.equals(form.get("client_id"))
                || !clientSecret.equals(form.get("client_secret"))) {
            return error(401, "UNAUTHORIZED", "Bad client credentials");
        }
        String token = UUID.randomUUID().toString();
        accessTokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        return json(answer);
    }

    private MockResponse startIps(JsonObject request) {
        startedIpsSessions.add(folder(request.get("folderUid").getAsString()).uid);
        JsonObject answer = new JsonObject();
        answer.addProperty("clientName", clientId);
        answer.add("customerConf", customerConfiguration);
        return json(answer);
    }

    private MockResponse createDocument(String folderUid, JsonObject request) {
        Document document = new Document(UUID.randomUUID().toString(), request.get("type").getAsString());
        if (folderUid != null) {
            document.folderUid = folder(folderUid).uid;
            folders.get(folderUid).documentUids.add(document.uid);
        }
        for (JsonElement image : request.getAsJsonArray("images")) addImage(document, image.getAsJsonObject());
        documents.put(document.uid, document);
        JsonObject answer = documentStatus(document);
        answer.addProperty("folderUid", document.folderUid);
        answer.addProperty("documentUid", document.uid);
        return json(answer);
    }

    private void addImage(Document document, JsonObject image) {
        document.images.add(decodeImage(image.get("data").getAsString()));
        document.parts.add(image.has("documentPart") ? image.get("documentPart").getAsString() : "OTHER");
    }

    /** What is known of a document from the parts it has: an ID card needs both of its sides. */
    private JsonObject documentStatus(Document document) {
        JsonObject answer = new JsonObject();
        JsonArray parts = new JsonArray();
        document.parts.forEach(parts::add);
        answer.add("imageParts", parts);
        answer.addProperty("otherSideNeeded", document.type.equals("ID") && !(document.parts.contains("RECTO") && document.parts.contains("VERSO")));
        answer.add("securityCheckErrors", new JsonArray());
        // Every image stored was readable (decodeImage refuses others), so each side and its quality pass.
        answer.addProperty("sideStatus", "OK");
        answer.addProperty("qualityStatus", "OK");
        // A video scan (document liveness) is offered for identity cards.
        answer.addProperty("videoScanStatus", document.type.equals("ID") ? "AVAILABLE" : "UNAVAILABLE");
        return answer;
    }

    /** The websocket of a liveness or video scan session; its token must be one this server gave. */
    private MockResponse stream(String query) {
        String token = param(query, "token");
        if (token == null || !streamTokens.containsValue(token)) return error(401, "UNAUTHORIZED", "Unknown stream token");
        List<ByteString> frames = new CopyOnWriteArrayList<>();
        streams.put(token, frames);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                frames.add(bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }
        });
    }

    private boolean authorized(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header != null && accessTokens.contains(header.replaceFirst("^Bearer ", ""));
    }

    private Folder folder(String uid) {
        Folder folder = folders.get(uid);
        if (folder == null) throw new IllegalArgumentException("Unknown folder " + uid);
        return folder;
    }

    private Document document(String uid) {
        Document document = documents.get(uid);
        if (document == null) throw new IllegalArgumentException("Unknown document " + uid);
        return document;
    }

    private static byte[] decodeImage(String base64) {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        try {
            if (ImageIO.read(new ByteArrayInputStream(data)) == null) throw new IllegalArgumentException("Not an image");
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable image");
        }
        return data;
    }

    private String newTask(String handledUid) {
        String task = UUID.randomUUID().toString();
        tasks.put(task, handledUid);
        return task;
    }

    private String newStreamToken(String uid) {
        String token = UUID.randomUUID().toString();
        streamTokens.put(uid, token);
        return token;
    }

    private String streamTokenOf(String uid) {
        return streamTokens.get(uid);
    }

    private static JsonObject gateway(String folderUid, String documentUid, String taskUid, String token) {
        JsonObject answer = new JsonObject();
        answer.addProperty("folderUid", folderUid);
        answer.addProperty("documentUid", documentUid);
        answer.addProperty("taskUid", taskUid);
        answer.addProperty("token", token);
        return answer;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String param(String query, String name) {
        return form(query).get(name);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** Errors as the SDK parses them: a "message" of the form "[DETAIL] text". */
    private static MockResponse error(int code, String detail, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", "[" + detail + "] " + message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
