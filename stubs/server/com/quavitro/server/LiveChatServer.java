// Stand-in for the live-chat SDK's back end (com/quavitro), for tests on this machine: the GraphQL
// API (schema rebuilt from the SDK's operation documents, run by graphql-java), the REST collector
// and grade endpoints, upload URLs and the Graylog endpoint. It keeps visitors, conversations,
// targeting rules, push tokens and consents, signs the visitors' JWTs (HS256, the secret ejabberd is
// given) and creates each conversation's MUC/Sub room on ejabberd through its HTTP API.
package com.quavitro.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LiveChatServer implements AutoCloseable {

    static final String SCHEMA = """
        scalar DateTime
        scalar URL
        scalar UUID
        scalar LegacyId
        enum Channel { CHAT VIDEO MOBILE_APP }
        enum Language { de en es fr it nl pt }
        enum MobileDevicePlatform { APPLE GOOGLE }
        enum ApplicationMode { DEV PROD }
        enum Source { ONSITE MOBILE_APP }
        enum Currency { CHF EUR GBP USD }
        type Query {
          conversationsVisitorMessages(conversationsVisitorMessagesInput: ConversationsVisitorMessagesInput): ConversationsVisitorMessages
          conversation(id: UUID!): Conversation
          chatboxTemplates(projectId: LegacyId!): [ChatboxTemplate!]
          project(projectId: LegacyId!): Project
          sdkUploadUrls(contentType: String!): SDKUploadUrls
          sdkVisitorConsent: SDKVisitorConsent
        }
        type Mutation {
          visitorAuthenticateAnonymously(input: VisitorAuthenticateAnonymouslyInput!): VisitorAuthenticatePayload
          visitorAuthenticateFromCredentials(input: VisitorAuthenticateFromCredentialsInput!): VisitorAuthenticatePayload
          visitorAuthenticateFromCustomerUserId(input: VisitorAuthenticateFromCustomerUserIdInput!): VisitorAuthenticatePayload
          conversationCreate(input: ConversationCreateInput!): ConversationCreatePayload
          visitorVideoToken: VisitorVideoTokenPayload
          targetingRuleTrigger(input: TargetingRuleTriggerInput!): TargetingRuleTriggerPayload
          sdkMobilePushTokenRegister(pushToken: String!, devicePlatform: MobileDevicePlatform!, mode: ApplicationMode): MobilePushToken
          sdkMobilePushTokenEnable(pushToken: String!, devicePlatform: MobileDevicePlatform!): MobilePushToken
          sdkMobilePushTokenDisable(pushToken: String!, devicePlatform: MobileDevicePlatform!): MobilePushToken
          sdkVisitorConsentSet(consent: Boolean!): SDKVisitorConsent
          sdkTransactionConcludedRegister(input: SDKTransactionInput!): SDKRegisterTransactionConcluded
          visitorConversationCustomDataSet(sourceVisitorId: String!, projectId: Int!, source: Source!, conversationId: UUID!, customData: [VisitorConversationCustomDataInput!]!): VisitorConversationCustomData
        }
        input VisitorAuthenticateAnonymouslyInput { projectId: LegacyId! vuid: String }
        input VisitorAuthenticateFromCredentialsInput { projectId: LegacyId! credentials: String! currentVuid: String }
        input VisitorAuthenticateFromCustomerUserIdInput { projectId: LegacyId! userId: String! currentVuid: String }
        input ConversationCreateInput { targetingRuleId: UUID! channel: Channel! language: Language! }
        input ConversationsVisitorMessagesInput { targetingRuleId: UUID! language: Language! }
        input VisitorContextInput { screenIdentifier: UUID! language: Language! }
        input TargetingRuleTriggerInput { targetingRuleId: UUID! visitorContext: VisitorContextInput! channel: Channel! }
        input SDKTransactionInput { externalTransactionId: String! visitorDate: DateTime! amount: Float! currency: Currency! }
        input VisitorConversationCustomDataInput { key: String! intValue: Int floatValue: Float booleanValue: Boolean stringValue: String }
        type VisitorSessionToken { accessToken: String! }
        type VisitorAuthenticatePayload { visitorSessionToken: VisitorSessionToken! }
        type Conversation { id: UUID! channel: String! messages: ConversationMessageConnection }
        type ConversationCreatePayload { conversation: Conversation! }
        type VisitorVideoTokenPayload { visitorVideoToken: String! }
        type TargetingRule { id: UUID! }
        type TargetingRuleTriggerPayload { targetingRule: TargetingRule }
        type MobilePushToken { appId: String! externalId: String pushToken: String! }
        type SDKVisitorConsent { consent: Boolean! }
        type SDKRegisterTransactionConcluded { externalTransactionId: String! }
        type ChatboxTemplateAttributes { isUserAllowedToUploadImagesAndPDF: Boolean! }
        type ChatboxTemplate { templateAttributes: ChatboxTemplateAttributes! }
        type ProjectSettings { isSatisfactionSurveyEnabled: Boolean! }
        type Project { settings: ProjectSettings }
        type SDKUploadUrls { writeUrl: String! readUrl: String! }
        type ConversationsVisitorMessages {
          ongoingConversation: Conversation
          messages(first: Int!, after: String): ConversationMessageConnection!
          proactiveBotMessages: ConversationMessageConnection!
        }
        interface ConversationMessage { createdAt: DateTime }
        type SystemMessage implements ConversationMessage { systemMessageId: String createdAt: DateTime attachments: [String] }
        type ConversationMessageEdge { cursor: String! node: ConversationMessage! }
        type PageInfo { hasPreviousPage: Boolean! hasNextPage: Boolean! startCursor: String endCursor: String }
        type ConversationMessageConnection { edges: [ConversationMessageEdge!]! pageInfo: PageInfo! }
        union VisitorConversationCustomDataEntry = VisitorConversationCustomDataEntryInt | VisitorConversationCustomDataEntryString | VisitorConversationCustomDataEntryFloat | VisitorConversationCustomDataEntryBoolean
        type VisitorConversationCustomDataEntryInt { key: String! intValue: Int! }
        type VisitorConversationCustomDataEntryString { key: String! stringValue: String! }
        type VisitorConversationCustomDataEntryFloat { key: String! floatValue: Float! }
        type VisitorConversationCustomDataEntryBoolean { key: String! booleanValue: Boolean! }
        type VisitorConversationCustomData { id: UUID! conversationId: UUID! customData: [VisitorConversationCustomDataEntry!]! }
        """;

    /** A visitor as the server knows it. */
    public static final class Visitor {
        public final String vuid;
        public final int projectId;
        public final String credentials;
        public Boolean consent;
        public final Map<String, Boolean> pushTokens = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        public final Map<String, Object> customData = new ConcurrentHashMap<>();

        Visitor(String vuid, int projectId, String credentials) {
            this.vuid = vuid;
            this.projectId = projectId;
            this.credentials = credentials;
        }

        public String jid(String domain) {
            return vuid + "@" + domain;
        }
    }

    /** A conversation and the MUC/Sub room it lives in. */
    public static final class ConversationRecord {
        public final UUID id;
        public final String vuid;
        public final String channel;
        public final UUID targetingRuleId;
        public final String room;

        ConversationRecord(UUID id, String vuid, String channel, UUID targetingRuleId, String room) {
            this.id = id;
            this.vuid = vuid;
            this.channel = channel;
            this.targetingRuleId = targetingRuleId;
            this.room = room;
        }
    }

    private final HttpServer http;
    private final GraphQL graphQL;
    private final Gson gson = new Gson();
    private final HttpClient client = HttpClient.newHttpClient();
    private final byte[] secret;
    private final String xmppDomain;
    private final String conferenceDomain;
    private final String ejabberdApi;

    public final Map<String, Visitor> visitors = new ConcurrentHashMap<>();
    public final Map<UUID, ConversationRecord> conversations = new ConcurrentHashMap<>();
    /** Targeting rules: id to whether an operator is available for it. */
    public final Map<UUID, Boolean> targetingRules = new ConcurrentHashMap<>();
    public final Map<Integer, Boolean> satisfactionSurveyEnabled = new ConcurrentHashMap<>();
    public final Map<Integer, Boolean> uploadAllowed = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final List<JsonObject> trackedEvents = new CopyOnWriteArrayList<>();
    public final List<JsonObject> grades = new CopyOnWriteArrayList<>();
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** Seconds a visitor JWT stays valid. */
    public volatile long tokenLifetimeSeconds = 3600;

    public LiveChatServer(String secret, String xmppDomain, String conferenceDomain, String ejabberdApi) throws IOException {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
        this.xmppDomain = xmppDomain;
        this.conferenceDomain = conferenceDomain;
        this.ejabberdApi = ejabberdApi;
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SCHEMA), wiring()))
            .defaultDataFetcherExceptionHandler(p -> {
                GraphqlErrorBuilder<?> error = GraphqlErrorBuilder.newError(p.getDataFetchingEnvironment())
                    .message(String.valueOf(p.getException().getMessage()));
                if (p.getException() instanceof TokenExpired) error.extensions(Map.of("code", 1000));
                return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error.build()).build());
            })
            .build();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL to give the SDK's Environment. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    // region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.endsWith("graphql") && exchange.getRequestMethod().equals("POST")) {
                answer(exchange, 200, gson.toJson(graphql(exchange, new String(body, StandardCharsets.UTF_8))));
            } else if (path.startsWith("/uploads/")) {
                String key = path.substring("/uploads/".length());
                if (exchange.getRequestMethod().equals("PUT")) {
                    uploads.put(key, body);
                    answer(exchange, 200, "");
                } else if (uploads.containsKey(key)) {
                    exchange.sendResponseHeaders(200, uploads.get(key).length);
                    exchange.getResponseBody().write(uploads.get(key));
                    exchange.close();
                } else {
                    answer(exchange, 404, "");
                }
            } else if (path.endsWith("/live/events")) {
                trackedEvents.add(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                answer(exchange, 200, "{}");
            } else if (path.endsWith("/conversations/grade")) {
                grades.add(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                answer(exchange, 200, "{}");
            } else if (path.endsWith("/gelf")) {
                logs.add(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                answer(exchange, 202, "");
            } else {
                answer(exchange, 404, "");
            }
        } catch (RuntimeException e) {
            answer(exchange, 500, String.valueOf(e.getMessage()));
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Map<String, Object> graphql(HttpExchange exchange, String body) {
        Map<String, Object> request = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> context = new HashMap<>();
        if (auth != null && auth.startsWith("Bearer ")) {
            Map<String, Object> claims = verify(auth.substring(7));
            if (claims != null) context.put("vuid", claims.get("https://quavitro.com/vuid"));
            else context.put("expired", true);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = (Map<String, Object>) request.getOrDefault("variables", Map.of());
        ExecutionResult result = graphQL.execute(ExecutionInput.newExecutionInput()
            .query((String) request.get("query"))
            .operationName((String) request.get("operationName"))
            .variables(variables == null ? Map.of() : variables)
            .graphQLContext(context)
            .build());
        return result.toSpecification();
    }

    // endregion

    // region JWT

    /** Signs a visitor JWT whose jid claim is the visitor's XMPP account. */
    public String token(Visitor visitor) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("https://quavitro.com/jid", visitor.jid(xmppDomain));
        // The visitor's nick in its rooms: the resource its own room messages carry
        claims.put("https://quavitro.com/resource", visitor.vuid);
        claims.put("https://quavitro.com/vuid", visitor.vuid);
        claims.put("https://quavitro.com/visitorProfileId", visitor.vuid);
        claims.put("https://quavitro.com/websiteId", visitor.projectId);
        claims.put("iat", now);
        claims.put("exp", now + tokenLifetimeSeconds);
        claims.put("iss", "quavitro-stand-in");
        return sign(claims);
    }

    /** Signs any claims, e.g. for an operator's XMPP login. */
    public String sign(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + payload + "." + b64.encodeToString(hmac(head + "." + payload));
    }

    private Map<String, Object> verify(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!java.security.MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            Map<String, Object> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
            return ((Number) claims.get("exp")).longValue() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region ejabberd

    private String ejabberd(String command, Map<String, Object> args) {
        try {
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(ejabberdApi + command))
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(args))).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) throw new IllegalStateException(command + ": " + response.body());
            return response.body();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(command + " failed", e);
        }
    }

    /** Waits (5 s at most) until ejabberd has [visitor]'s presence, so what is sent to it reaches its session. */
    private void awaitPresence(Visitor visitor) throws InterruptedException {
        for (int i = 0; i < 100 && ejabberd("get_presence", Map.of("user", visitor.vuid, "host", xmppDomain)).contains("\"unavailable\""); i++) {
            Thread.sleep(50);
        }
    }

    /** An operator in [room] sends a groupchat message holding [children] (a body, a chat state...). */
    public void operatorSays(String room, String children) {
        String operator = "operator@" + xmppDomain + "/console";
        ejabberd("subscribe_room", Map.of("user", operator, "nick", "Operator", "room", room,
            "nodes", "urn:xmpp:mucsub:nodes:messages"));
        ejabberd("send_stanza", Map.of("from", operator, "to", room,
            "stanza", "<message type='groupchat' id='" + UUID.randomUUID() + "'>" + children + "</message>"));
    }

    // endregion

    // region GraphQL

    private Visitor visitor(DataFetchingEnvironment env) {
        if (Boolean.TRUE.equals(env.getGraphQlContext().get("expired"))) {
            throw new TokenExpired();
        }
        String vuid = env.getGraphQlContext().get("vuid");
        Visitor visitor = vuid == null ? null : visitors.get(vuid);
        if (visitor == null) throw new IllegalStateException("Not authenticated");
        return visitor;
    }

    /** The error the SDK answers by refreshing its token (extensions.code 1000). */
    static final class TokenExpired extends RuntimeException {
        TokenExpired() {
            super("Token expired");
        }
    }

    private Map<String, Object> authenticate(int projectId, String credentials, String currentVuid) {
        Visitor visitor = null;
        if (credentials != null) {
            visitor = visitors.values().stream().filter(v -> credentials.equals(v.credentials) && v.projectId == projectId)
                .findFirst().orElse(null);
        } else if (currentVuid != null) {
            visitor = visitors.get(currentVuid);
        }
        if (visitor == null) {
            visitor = new Visitor(UUID.randomUUID().toString().replace("-", ""), projectId, credentials);
            visitors.put(visitor.vuid, visitor);
        }
        return Map.of("visitorSessionToken", Map.of("accessToken", token(visitor)));
    }

    private ConversationRecord ongoing(Visitor visitor) {
        return conversations.values().stream().filter(c -> c.vuid.equals(visitor.vuid)).findFirst().orElse(null);
    }

    private static Map<String, Object> conversationMap(ConversationRecord c) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", c.id);
        map.put("channel", c.channel);
        map.put("messages", emptyConnection());
        return map;
    }

    private static Map<String, Object> emptyConnection() {
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("hasPreviousPage", false);
        pageInfo.put("hasNextPage", false);
        return Map.of("edges", List.of(), "pageInfo", pageInfo);
    }

    @SuppressWarnings("unchecked")
    private RuntimeWiring wiring() {
        DataFetcher<Object> ongoingMessages = env -> {
            Visitor visitor = visitor(env);
            Map<String, Object> result = new HashMap<>();
            ConversationRecord c = ongoing(visitor);
            result.put("ongoingConversation", c == null ? null : conversationMap(c));
            return result;
        };
        return RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("DateTime"))
            .scalar(scalar("URL"))
            .scalar(scalar("UUID"))
            .scalar(scalar("LegacyId"))
            .type("ConversationMessage", t -> t.typeResolver(env -> env.getSchema().getObjectType("SystemMessage")))
            .type("VisitorConversationCustomDataEntry", t -> t.typeResolver(env -> {
                Map<String, Object> entry = env.getObject();
                String kind = entry.containsKey("intValue") ? "Int" : entry.containsKey("floatValue") ? "Float"
                    : entry.containsKey("booleanValue") ? "Boolean" : "String";
                return env.getSchema().getObjectType("VisitorConversationCustomDataEntry" + kind);
            }))
            .type("ConversationsVisitorMessages", t -> t
                .dataFetcher("messages", env -> emptyConnection())
                .dataFetcher("proactiveBotMessages", env -> emptyConnection()))
            .type("Query", t -> t
                .dataFetcher("conversationsVisitorMessages", ongoingMessages)
                .dataFetcher("conversation", env -> {
                    ConversationRecord c = conversations.get(UUID.fromString(env.getArgument("id").toString()));
                    return c == null || !c.vuid.equals(visitor(env).vuid) ? null : conversationMap(c);
                })
                .dataFetcher("chatboxTemplates", env -> List.of(Map.of("templateAttributes", Map.of(
                    "isUserAllowedToUploadImagesAndPDF", uploadAllowed.getOrDefault(projectId(env), true)))))
                .dataFetcher("project", env -> Map.of("settings", Map.of(
                    "isSatisfactionSurveyEnabled", satisfactionSurveyEnabled.getOrDefault(projectId(env), false))))
                .dataFetcher("sdkUploadUrls", env -> {
                    visitor(env);
                    String url = baseUrl() + "uploads/" + UUID.randomUUID();
                    return Map.of("writeUrl", url, "readUrl", url);
                })
                .dataFetcher("sdkVisitorConsent", env -> {
                    Boolean consent = visitor(env).consent;
                    return consent == null ? null : Map.of("consent", consent);
                }))
            .type("Mutation", t -> t
                .dataFetcher("visitorAuthenticateAnonymously", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    return authenticate(Integer.parseInt(in.get("projectId").toString()), null, (String) in.get("vuid"));
                })
                .dataFetcher("visitorAuthenticateFromCredentials", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    return authenticate(Integer.parseInt(in.get("projectId").toString()), (String) in.get("credentials"), (String) in.get("currentVuid"));
                })
                .dataFetcher("visitorAuthenticateFromCustomerUserId", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    return authenticate(Integer.parseInt(in.get("projectId").toString()), "user:" + in.get("userId"), (String) in.get("currentVuid"));
                })
                .dataFetcher("conversationCreate", env -> {
                    Visitor visitor = visitor(env);
                    Map<String, Object> in = env.getArgument("input");
                    UUID rule = UUID.fromString(in.get("targetingRuleId").toString());
                    if (!targetingRules.containsKey(rule)) throw new IllegalStateException("Unknown targeting rule");
                    ConversationRecord existing = ongoing(visitor);
                    if (existing != null) return Map.of("conversation", conversationMap(existing));
                    UUID id = UUID.randomUUID();
                    String name = id.toString();
                    // Non-anonymous, so the visitor's own subscribe notification names its jid
                    ejabberd("create_room_with_opts", Map.of("name", name, "service", conferenceDomain, "host", xmppDomain,
                        "options", List.of(Map.of("name", "anonymous", "value", "false"))));
                    // Kept before the visitor can hear of its room and write in it
                    ConversationRecord c = new ConversationRecord(id, visitor.vuid, in.get("channel").toString(), rule,
                        name + "@" + conferenceDomain);
                    conversations.put(id, c);
                    // The SDK asks for its conversation as it logs in, its first presence still on the way: the subscribe
                    // notification would go to offline storage, and stay there if that presence had already flushed it
                    awaitPresence(visitor);
                    ejabberd("subscribe_room", Map.of("user", visitor.jid(xmppDomain), "nick", visitor.vuid,
                        "room", name + "@" + conferenceDomain,
                        "nodes", "urn:xmpp:mucsub:nodes:messages,urn:xmpp:mucsub:nodes:subscribers"));
                    return Map.of("conversation", conversationMap(c));
                })
                .dataFetcher("visitorVideoToken", env -> Map.of("visitorVideoToken", sign(Map.of(
                    "video", visitor(env).vuid, "exp", System.currentTimeMillis() / 1000 + tokenLifetimeSeconds))))
                .dataFetcher("targetingRuleTrigger", env -> {
                    visitor(env);
                    Map<String, Object> in = env.getArgument("input");
                    UUID rule = UUID.fromString(in.get("targetingRuleId").toString());
                    Map<String, Object> result = new HashMap<>();
                    result.put("targetingRule", Boolean.TRUE.equals(targetingRules.get(rule)) ? Map.of("id", rule) : null);
                    return result;
                })
                .dataFetcher("sdkMobilePushTokenRegister", env -> pushToken(env, true))
                .dataFetcher("sdkMobilePushTokenEnable", env -> pushToken(env, true))
                .dataFetcher("sdkMobilePushTokenDisable", env -> pushToken(env, false))
                .dataFetcher("sdkVisitorConsentSet", env -> {
                    Visitor visitor = visitor(env);
                    visitor.consent = env.getArgument("consent");
                    return Map.of("consent", visitor.consent);
                })
                .dataFetcher("sdkTransactionConcludedRegister", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    visitor(env).transactions.add(in);
                    return Map.of("externalTransactionId", in.get("externalTransactionId"));
                })
                .dataFetcher("visitorConversationCustomDataSet", env -> {
                    Visitor visitor = visitor(env);
                    List<Map<String, Object>> entries = new ArrayList<>();
                    for (Map<String, Object> in : (List<Map<String, Object>>) env.getArgument("customData")) {
                        Map<String, Object> entry = new HashMap<>();
                        in.forEach((k, v) -> { if (v != null) entry.put(k, v); });
                        visitor.customData.put((String) in.get("key"), entry);
                        entries.add(entry);
                    }
                    return Map.of("id", UUID.randomUUID(), "conversationId", env.getArgument("conversationId"), "customData", entries);
                }))
            .build();
    }

    private Map<String, Object> pushToken(DataFetchingEnvironment env, boolean enabled) {
        Visitor visitor = visitor(env);
        String token = env.getArgument("pushToken");
        visitor.pushTokens.put(token, enabled);
        Map<String, Object> result = new HashMap<>();
        result.put("appId", String.valueOf(visitor.projectId));
        result.put("externalId", visitor.vuid);
        result.put("pushToken", token);
        return result;
    }

    private static int projectId(DataFetchingEnvironment env) {
        return Integer.parseInt(env.getArgument("projectId").toString());
    }

    /** Custom scalars travel as their JSON form: strings, or numbers for LegacyId. */
    private static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value instanceof UUID ? value.toString() : value;
            }

            @Override
            public Object parseValue(Object input) {
                return input instanceof Double && ((Double) input) % 1 == 0 ? ((Double) input).intValue() : input;
            }

            @Override
            public Object parseLiteral(Object input) {
                if (input instanceof graphql.language.StringValue) return ((graphql.language.StringValue) input).getValue();
                if (input instanceof graphql.language.IntValue) return ((graphql.language.IntValue) input).getValue().intValue();
                return input;
            }
        }).build();
    }

    // endregion
}
