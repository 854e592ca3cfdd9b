// Stand-in for the bank's REST backend (the real one can't be had). It serves the endpoints of the
// app's Retrofit services on this machine, keeping users, devices, tokens, accounts, cards,
// beneficiaries, transfers, savings and credit files in memory, and hands out the remote-config
// template. Base URLs reach it through the "webank.server" system property: the original host is
// the first path segment.
package bankapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BankApiServer(private val tokenLifetimeSeconds: Long = 900) {

    class ApiError(val status: Int, val key: String, message: String) : RuntimeException(message)

    class Device(val id: String, var possessionKey: RSAPublicKey, var inherenceKey: RSAPublicKey?)

    class Account(val id: String, val iban: String, val accountNumber: String, val type: String, var balance: BigDecimal, var status: String = "ACTIVATED") {
        /** Where the inbound banking mobility continues (a URL the app opens), or NONE. */
        var mobilityContext = "NONE"
    }

    class Card(val id: String, var status: String = "ACTIVATED", var nfc: Boolean = true, val limits: MutableMap<String, Int> = mutableMapOf("PAYMENT" to 300000, "WITHDRAWAL" to 50000)) {
        val pin = (0..9999).random().toString().padStart(4, '0')
        /** The most that each limit can be raised to, as the card's offer allows. */
        val offerLimits = limits.mapValues { it.value * 2 }
        /** The wallet tokens that stand for this card. */
        val tokenReferences = mutableListOf<String>()
    }

    /** A third party's access request that the user accepts or refuses. */
    class TppConsent(val tppName: String, val scope: String, var status: String = "PENDING")

    /** A PIN hand-over opened by pin-in-app: the digital-PIN SDK shows the PIN once, then reports its delivery. */
    class PinSession(val card: Card, val signature: String, var sessionId: String? = null, var deliveryStatus: String? = null)

    class Event(val id: String, val accountId: String, val date: String, val label: String, val type: String, val amount: BigDecimal)

    /** An online card payment that the card network holds until the cardholder validates or refuses it (3-D Secure). */
    class CardPayment(val id: String, val merchant: String, val amount: BigDecimal, val date: String = OffsetDateTime.now().toString(), var status: String = "TO_VALIDATE")

    class User(val uuid: String, var email: String, var offerType: String?) {
        var emailVerified = false
        val verificationToken = (100000..999999).random().toString()
        var passcode: String? = null
        val securityAnswers = mutableMapOf<String, String>()
        val devices = mutableMapOf<String, Device>()
        val accounts = mutableListOf<Account>()
        val cards = mutableListOf<Card>()
        val beneficiaries = mutableListOf<JsonObject>()
        val transfers = mutableListOf<JsonObject>()
        val events = mutableListOf<Event>()
        val cardPayments = mutableListOf<CardPayment>()
        /** Direct-debit mandates, in the fields of the mandate detail. */
        val mandates = mutableListOf<JsonObject>()
        var consents = JsonObject().apply { add("communicationChannels", Gson().toJsonTree(mapOf("email" to true, "sms" to false, "push" to true, "mail" to false))) }
        var applicantStatus = "CREATED"
        val applicant = JsonObject()
        /** The document id of the applicant's ID check, as the alternative identification sent it. */
        var cisFileId: String? = null
        /** The credit partner's contracts of this user, as its syntheses read them: loans (by loanId) and mobile insurances (by contractNumber). */
        val loans = mutableListOf<JsonObject>()
        val insurances = mutableListOf<JsonObject>()
        /** The offer change that the e-signing start sent (newOffer, immediateActivation); the account's once its consent is given. */
        var offerChange: JsonObject? = null
        var offerChangeSigned = false
    }

    class Token(val value: String, val user: User, val deviceId: String, val expiresAt: Long, val kind: String, val scope: String? = null, val payload: Map<String, Any?> = emptyMap())

    val users = ConcurrentHashMap<String, User>()

    /** The credit and insurance partner's content files, as JSON by their path ("files/card_insurance_v5"). */
    val creditContent = ConcurrentHashMap<String, String>()

    /** The subscription notifications the app sent the partner (product code and stage), in their order. */
    val subscriptionNotifications: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** The wallet token references that the bank refused (token check, in-app verification), in their order. */
    val refusedTokenReferences: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The remote-configuration template handed out to the app's Remote Config stand-in. */
    val remoteConfig = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()
    private val knowledgeTokens = ConcurrentHashMap<String, User>()
    private val cardPages = ConcurrentHashMap<String, String>()
    val pinSessions = ConcurrentHashMap<String, PinSession>()
    val tppConsents = ConcurrentHashMap<String, TppConsent>()
    private val gson = Gson()
    private lateinit var server: HttpServer
    var now: () -> Long = { System.currentTimeMillis() }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): BankApiServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The user with this email, for a test that plays the user reading their mail. */
    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email == email }

    // --- HTTP plumbing ---------------------------------------------------------------------------

    private class Call(val exchange: HttpExchange, val path: List<String>, val query: Map<String, String>, val body: JsonObject?, val server: BankApiServer) {
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun q(name: String): String? = query[name]
        fun str(name: String): String? = body?.get(name)?.takeIf { !it.isJsonNull }?.asString
        fun bool(name: String): Boolean = body?.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            } ?: emptyMap()
            val raw = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val body = if (raw.isNotEmpty() && contentType.contains("json")) JsonParser.parseString(String(raw)).takeIf { it.isJsonObject }?.asJsonObject else null
            val call = Call(exchange, segments, query, body, this)
            val result = route(exchange.requestMethod, segments.joinToString("/"), call, raw)
            when (result) {
                is Html -> reply(exchange, 200, result.text, "text/html")
                is ByteArray -> { exchange.responseHeaders.add("Content-Type", "application/pdf"); exchange.sendResponseHeaders(200, result.size.toLong()); exchange.responseBody.use { it.write(result) } }
                null -> reply(exchange, 204, "", "application/json")
                else -> reply(exchange, 200, gson.toJson(result), "application/json")
            }
        } catch (e: ApiError) {
            reply(exchange, e.status, gson.toJson(mapOf("type" to "about:blank", "title" to e.key, "status" to e.status, "detail" to e.message, "key" to e.key)), "application/json")
        } catch (e: Exception) {
            reply(exchange, 500, gson.toJson(mapOf("type" to "about:blank", "title" to "SERVER_ERROR", "status" to 500, "detail" to e.toString(), "key" to "SERVER_ERROR")), "application/json")
        }
    }

    private class Html(val text: String)

    private fun reply(exchange: HttpExchange, status: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
        if (status != 204) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun route(method: String, path: String, c: Call, raw: ByteArray): Any? {
        for ((prefix, service) in bases) {
            if (path.startsWith(prefix)) return service(method, path.removePrefix(prefix).trim('/').split('/'), c, raw)
        }
        if (path == "firebaseremoteconfig.googleapis.com") return remoteConfig.toMap()
        if (path == "card-details/pin" || path == "card-details/pin/delivery") return pinHost(method, path, c)
        if (path.startsWith("partner/")) return partner(c)
        // A statement's file, at the pdfUrl that the statement's detail hands out
        if (path.startsWith("statements/")) return path.removePrefix("statements/").removeSuffix(".pdf").let { id -> statements().firstOrNull { it["id"] == id } ?: throw ApiError(404, "NOT_FOUND", id); pdfBytes("Statement $id") }
        if (path.startsWith("card-details/")) return Html("<html><body><span id=\"sensitiveText\">${cardPages[c.path[1]] ?: throw ApiError(404, "NOT_FOUND", "page")}</span></body></html>")
        throw ApiError(404, "NOT_FOUND", path)
    }

    private val bases: List<Pair<String, (String, List<String>, Call, ByteArray) -> Any?>> = listOf(
        "api-customer-acquisition.bank.example/access-management" to ::accessManagement,
        "api-customer-acquisition.bank.example/applicant-management" to ::applicants,
        "api-customer-acquisition.bank.example/document" to ::documents,
        "api-customer-acquisition.bank.example/customer" to ::customers,
        "api-best-neobank-account.bank.example/best-neobank-mobile-app-api" to ::bankAccount,
        "ncp-payments.bank.example/api/v1" to ::payments,
        "apis.bank.example/ncp-cards/ncp-cards-bff" to ::cards,
        "api-savings.bank.example/savings-mobile-app-api" to ::savings,
        "api-credit-insurance.bank.example/partner-bff" to ::credit,
        "apis.bank.example/user-preferences-mobile-api/v1" to ::consents,
        "apis.bank.example/device" to ::devices,
        "api-best-neobank-account.rec.bank.example/best-neobank-testing-tool" to ::testingTool,
        "geo.api.gouv.fr" to ::geo,
    )

    private fun match(method: String, p: List<String>, m: String, pattern: String): Map<String, String>? {
        if (method != m) return null
        val parts = pattern.split('/')
        if (parts.size != p.size) return null
        val params = mutableMapOf<String, String>()
        for ((a, b) in parts.zip(p)) {
            if (a.startsWith("{")) params[a.trim('{', '}')] = b else if (a != b) return null
        }
        return params
    }

    // --- tokens and factors ----------------------------------------------------------------------

    private fun jwt(claims: Map<String, Any>): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".toByteArray()) + "." +
            enc.encodeToString(gson.toJson(claims).toByteArray()) + "." + enc.encodeToString(UUID.randomUUID().toString().toByteArray())
    }

    private fun issueTokens(user: User, deviceId: String): Map<String, Any> {
        val exp = now() + tokenLifetimeSeconds * 1000
        val access = jwt(mapOf("sub" to user.uuid, "user_role" to "CUSTOMER", "exp" to exp / 1000))
        tokens[access] = Token(access, user, deviceId, exp, "access")
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = Token(refresh, user, deviceId, Long.MAX_VALUE, "refresh")
        ensureProducts(user)
        return mapOf("accessToken" to access, "deviceId" to deviceId, "expiresIn" to tokenLifetimeSeconds, "refreshToken" to refresh,
            "tokenType" to "Bearer", "userEmail" to user.email, "idToken" to jwt(mapOf("sub" to user.uuid, "email" to user.email)))
    }

    /** The user of a valid, unexpired token of this kind sent as "Bearer <token>". */
    private fun bearer(value: String?, kind: String = "access"): Token {
        val token = tokens[value?.removePrefix("Bearer ")?.trim()] ?: throw ApiError(401, "UNAUTHORIZED", "missing or unknown token")
        if (token.kind != kind) throw ApiError(401, "UNAUTHORIZED", "wrong token kind")
        if (token.expiresAt < now()) throw ApiError(401, "TOKEN_EXPIRED", "token expired")
        return token
    }

    private fun user(c: Call) = bearer(c.header("Authorization")).user

    private fun actionUser(c: Call, header: String = "Authorization") = bearer(c.header(header), "action").user

    private fun publicKey(base64: String?): RSAPublicKey? = base64?.let {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(it))) as RSAPublicKey
    }

    /** Checks an RS256 JWS against [key] and returns its payload claims. */
    private fun verifyJws(jws: String?, key: RSAPublicKey?, keyType: String?, deviceId: String): Map<String, Any?> {
        if (jws == null || key == null) throw ApiError(401, "INVALID_FACTOR", "missing factor")
        val obj = JWSObject.parse(jws)
        if (!obj.verify(RSASSAVerifier(key, setOf("jti")))) throw ApiError(401, "INVALID_FACTOR", "bad signature")
        val claims = obj.payload.toJSONObject()
        if (keyType != null) {
            if (claims["keyType"] != keyType || claims["deviceId"] != deviceId) throw ApiError(401, "INVALID_FACTOR", "factor of another key or device")
            (claims["exp"] as? String)?.toLongOrNull()?.let { if (it * 1000 < now()) throw ApiError(401, "INVALID_FACTOR", "factor expired") }
        }
        return claims
    }

    private fun userOf(uuid: String?) = users[uuid] ?: throw ApiError(404, "USER_NOT_FOUND", "unknown user")

    /** Possession always, then inherence (biometrics) or the passcode. */
    private fun checkFactors(c: Call): Pair<User, Device> {
        val user = userOf(c.str("userUuid"))
        val deviceId = c.str("deviceId").orEmpty()
        val device = user.devices[deviceId] ?: throw ApiError(401, "UNKNOWN_DEVICE", "device not registered")
        verifyJws(c.str("possessionFactorJws"), device.possessionKey, "possession", deviceId)
        if (c.bool("biometricsEnabled")) verifyJws(c.str("inherenceFactorJws"), device.inherenceKey, "inherence", deviceId)
        else if (c.str("passcode") == null || c.str("passcode") != user.passcode) throw ApiError(401, "INVALID_PASSCODE", "wrong passcode")
        return user to device
    }

    private fun ensureProducts(user: User) {
        if (user.accounts.isNotEmpty()) return
        val n = (users.size * 7919 + 10000000).toString().padStart(11, '0')
        user.accounts += Account(UUID.randomUUID().toString(), iban("30004", n), n, "CURRENT_ACCOUNT", BigDecimal("1500.00"))
        user.cards += Card(UUID.randomUUID().toString())
    }

    private fun iban(bank: String, account: String): String {
        val bban = bank + "00001" + account + "00"
        val check = 98 - BigDecimal((bban + "152700").map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")).remainder(BigDecimal(97)).toInt()
        return "FR" + check.toString().padStart(2, '0') + bban
    }

    private fun ibanValid(iban: String): Boolean {
        val s = iban.replace(" ", "").uppercase()
        if (s.length < 15 || !s.all { it.isLetterOrDigit() }) return false
        val moved = (s.drop(4) + s.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
        return BigDecimal(moved).remainder(BigDecimal(97)).toInt() == 1
    }

    private fun money(v: BigDecimal) = v.setScale(2).toPlainString()

    // --- access management: users, devices, login, SCA, recovery, debug ------------------------

    private fun accessManagement(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        match(method, p, "POST", "users")?.let {
            val email = c.str("email") ?: throw ApiError(400, "BAD_REQUEST", "email")
            if (users.values.any { it.email == email }) throw ApiError(400, "EMAIL_ALREADY_USED", "email already used")
            val user = User(UUID.randomUUID().toString(), email, c.str("offerType"))
            users[user.uuid] = user
            return mapOf("email" to email, "userUuid" to user.uuid)
        }
        match(method, p, "POST", "users/{uuid}/email-verification")?.let {
            val user = userOf(it["uuid"])
            if (c.str("verificationToken") != user.verificationToken) throw ApiError(400, "TOKEN_INVALID", "verification token")
            user.emailVerified = true
            return mapOf("tokenValid" to true)
        }
        match(method, p, "POST", "users/get")?.let {
            val user = userOf(c.str("userId"))
            return mapOf("email" to user.email, "isLocked" to false, "userUuid" to user.uuid)
        }
        match(method, p, "POST", "auth/users/sca/register")?.let {
            val user = userOf(c.str("userUuid"))
            val deviceId = c.str("deviceId") ?: throw ApiError(400, "BAD_REQUEST", "deviceId")
            val possession = publicKey(c.str("pubKeyPossessionFactor")) ?: throw ApiError(400, "BAD_REQUEST", "possession key")
            val inherence = publicKey(c.str("pubKeyInherentFactor"))
            if (c.bool("biometricsEnabled") && inherence == null) throw ApiError(400, "BAD_REQUEST", "inherence key")
            c.body?.getAsJsonArray("securityQuestions")?.forEach { q -> user.securityAnswers[q.asJsonObject["questionId"].asString] = q.asJsonObject["answer"].asString }
            c.str("passcode")?.let { code -> user.passcode = code }
            if (user.passcode == null) throw ApiError(400, "PASSCODE_REQUIRED", "no passcode")
            user.devices[deviceId] = Device(deviceId, possession, inherence)
            return issueTokens(user, deviceId)
        }
        match(method, p, "POST", "auth/users/sca/login")?.let {
            val (user, device) = checkFactors(c)
            return issueTokens(user, device.id)
        }
        match(method, p, "POST", "auth/users/sca/refresh-token")?.let {
            val refresh = refreshTokens.remove(c.str("refreshToken")) ?: throw ApiError(401, "INVALID_REFRESH_TOKEN", "unknown refresh token")
            if (refresh.user.uuid != c.str("userUuid") || refresh.deviceId != c.str("deviceId")) throw ApiError(401, "INVALID_REFRESH_TOKEN", "refresh token of another user")
            return issueTokens(refresh.user, refresh.deviceId)
        }
        match(method, p, "POST", "auth/users/sca/sensitive-actions")?.let {
            val (user, device) = checkFactors(c)
            val payload = verifyJws(c.str("protectedActionJws"), device.possessionKey, null, device.id)
            val exp = now() + 300_000
            val value = jwt(mapOf("sub" to user.uuid, "scope" to c.str("scope").orEmpty(), "exp" to exp / 1000))
            tokens[value] = Token(value, user, device.id, exp, "action", c.str("scope"), payload)
            return mapOf("accessToken" to value, "deviceId" to device.id, "expiresIn" to 300, "tokenType" to "Bearer", "userEmail" to user.email)
        }
        match(method, p, "POST", "auth/users/sca/factor-update")?.let {
            val user = userOf(c.str("userId"))
            val deviceId = c.str("deviceId").orEmpty()
            val knowledge = c.str("knowledgeFactor")
            if (knowledge != user.passcode && knowledgeTokens.remove(knowledge) != user) throw ApiError(401, "INVALID_KNOWLEDGE_FACTOR", "wrong passcode")
            c.str("passcode")?.let { new ->
                if (new == user.passcode) throw ApiError(409, "USED_PASSCODE", "passcode already used")
                user.passcode = new
            }
            publicKey(c.str("pubKeyPossessionFactor"))?.let { key -> user.devices[deviceId] = Device(deviceId, key, publicKey(c.str("pubKeyInherentFactor"))) }
            if (user.devices[deviceId] == null) throw ApiError(401, "UNKNOWN_DEVICE", "device not registered")
            return issueTokens(user, deviceId)
        }
        match(method, p, "POST", "users/temporary/redirect")?.let {
            val token = bearer(c.str("accessToken"))
            if (token.user.uuid != c.str("userUuid")) throw ApiError(401, "UNAUTHORIZED", "token of another user")
            val host = c.str("url")?.let { url -> java.net.URI(url).host } ?: ""
            return mapOf("cookies" to listOf(mapOf("maxAge" to 600, "domain" to host, "secure" to true, "httpOnly" to true, "value" to UUID.randomUUID().toString(), "path" to "/", "sameSite" to "Lax", "name" to "SESSION")))
        }
        match(method, p, "GET", "users/{uuid}/security-questions")?.let { return mapOf("securityQuestionIds" to userOf(it["uuid"]).securityAnswers.keys.toList()) }
        match(method, p, "POST", "users/security-questions/get")?.let {
            return mapOf("securityQuestionIds" to (userByEmail(c.str("email").orEmpty()) ?: throw ApiError(404, "USER_NOT_FOUND", "email")).securityAnswers.keys.toList())
        }
        match(method, p, "POST", "users/{uuid}/security-questions/validation")?.let {
            val user = userOf(it["uuid"])
            return answer(user, c.str("questionId"), c.str("answer"))
        }
        match(method, p, "POST", "users/security-questions/validation")?.let {
            val user = userByEmail(c.str("email").orEmpty()) ?: throw ApiError(404, "USER_NOT_FOUND", "email")
            val q = c.body?.getAsJsonObject("securityQuestionDto")
            return answer(user, q?.get("questionId")?.asString, q?.get("answer")?.asString)
        }
        match(method, p, "POST", "auth/users/sca/passcode")?.let {
            val user = userByEmail(c.str("email").orEmpty()) ?: throw ApiError(404, "USER_NOT_FOUND", "email")
            if (user.passcode != c.str("passcode")) throw ApiError(403, "PASSCODE_NOT_VALIDATED", "wrong passcode")
            return mapOf("knowledgeToken" to knowledge(user), "userUuid" to user.uuid, "identificationToken" to null)
        }
        match(method, p, "POST", "users/non-biometric-recovery/otp")?.let {
            val user = knowledgeTokens[c.str("userId")] ?: throw ApiError(401, "UNAUTHORIZED", "knowledge token")
            val ok = c.str("otp") == user.verificationToken
            return mapOf("checkResult" to if (ok) "SUCCESS" else "WRONG_CODE", "identificationToken" to if (ok) knowledge(user) else "")
        }
        match(method, p, "GET", "users/{uuid}/non-biometric-recovery/status")?.let {
            userOf(it["uuid"]); return mapOf("status" to "CODE_SENT", "identificationToken" to null)
        }
        match(method, p, "POST", "users/{uuid}/liveness/start")?.let { userOf(it["uuid"]); return mapOf("documentID" to UUID.randomUUID().toString(), "cisFolderID" to UUID.randomUUID().toString()) }
        match(method, p, "POST", "users/{uuid}/liveness/verify")?.let {
            val user = userOf(it["uuid"])
            return if (c.q("cisFileId").isNullOrBlank()) mapOf("identificationToken" to null, "status" to "FAILED") else mapOf("identificationToken" to knowledge(user), "status" to "OK")
        }
        match(method, p, "POST", "debug/auth/users/login")?.let {
            val user = userByEmail(c.str("email").orEmpty()) ?: throw ApiError(404, "USER_NOT_FOUND", "email")
            if (user.passcode != c.str("passcode")) throw ApiError(401, "INVALID_PASSCODE", "wrong passcode")
            val deviceId = c.str("deviceId").orEmpty()
            user.devices[deviceId] = Device(deviceId, publicKey(c.str("pubKeyPossessionFactor"))!!, null)
            return issueTokens(user, deviceId)
        }
        fun consent(id: String?) = tppConsents[id] ?: throw ApiError(404, "CONSENT_NOT_FOUND", "consent")
        match(method, p, "GET", "v1/consents/{id}/info")?.let {
            user(c); val consent = consent(it["id"]); return mapOf("consentId" to it["id"], "tppName" to consent.tppName, "scope" to consent.scope, "paymentDetails" to null)
        }
        match(method, p, "PATCH", "v1/consents/{id}")?.let {
            user(c); val consent = consent(it["id"]); consent.status = c.str("status") ?: throw ApiError(400, "BAD_REQUEST", "status")
            return mapOf("consentId" to it["id"], "tppName" to consent.tppName, "scope" to consent.scope, "clientId" to "tpp", "status" to consent.status, "authorizationCode" to UUID.randomUUID().toString())
        }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun knowledge(user: User) = UUID.randomUUID().toString().also { knowledgeTokens[it] = user }

    private fun answer(user: User, questionId: String?, answer: String?): Map<String, Any?> {
        if (questionId == null || user.securityAnswers[questionId] == null || !user.securityAnswers[questionId].equals(answer, ignoreCase = true)) throw ApiError(403, "WRONG_ANSWER", "wrong answer")
        return mapOf("knowledgeToken" to knowledge(user), "userUuid" to user.uuid)
    }

    // --- onboarding --------------------------------------------------------------------------------

    private fun applicants(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        // A public document (terms, pricing) needs no session.
        match(method, p, "GET", "applicants/self/documents/public-document")?.let { return mapOf("content" to pdf(c.q("document-type").orEmpty()), "fileExtension" to "pdf") }
        val user = user(c)
        val a = user.applicant
        fun applicant(): JsonObject = a.deepCopy().apply {
            addProperty("id", user.uuid); addProperty("emailAddress", user.email); addProperty("creationTime", OffsetDateTime.now().toString()); addProperty("status", user.applicantStatus)
            addProperty("offerType", user.offerType ?: "BASIC")
        }
        match(method, p, "GET", "applicants/self")?.let { return applicant() }
        match(method, p, "PATCH", "applicants/self")?.let { c.body?.entrySet()?.forEach { (k, v) -> a.add(k, v) }; if (user.applicantStatus == "CREATED") user.applicantStatus = "IDENTIFICATION_PROCESS_COMPLETED"; return applicant() }
        match(method, p, "POST", "applicants/self/application-submission")?.let { user.applicantStatus = "SUBMITTED"; return applicant() }
        match(method, p, "GET", "applicants/self/summary")?.let {
            return mapOf("id" to user.uuid, "email" to user.email, "status" to user.applicantStatus, "firstName" to a.getAsJsonObject("identityData")?.get("firstName")?.asString, "lastName" to (a.getAsJsonObject("identityData")?.get("lastName")?.asString ?: ""),
                "creationTime" to OffsetDateTime.now().toString(), "submissionTime" to null, "lastUpdateTime" to null, "paymentReference" to a["paymentReference"]?.asString, "mobilePhoneNumber" to a["mobilePhoneNumber"], "biometricsConsent" to a["biometricsConsent"]?.asBoolean)
        }
        match(method, p, "POST", "applicants/self/identifications")?.let { return mapOf("identID" to UUID.randomUUID().toString().replace("-", "").uppercase().let { it.take(3) + "-" + it.substring(3, 8) }) }
        match(method, p, "POST", "applicants/self/identifications/alternative")?.let {
            // The ID check's document approves the identity; the contract is then to be signed.
            user.cisFileId = c.q("cisFileId")?.takeIf { it.isNotBlank() } ?: return mapOf("status" to "PENDING", "mobilePhoneNumber" to null)
            user.applicantStatus = "PENDING_CONTRACT_SIGNATURE"; return mapOf("status" to "APPROVED", "mobilePhoneNumber" to null)
        }
        match(method, p, "POST", "applicants/self/documents")?.let { if (raw.isEmpty()) throw ApiError(400, "BAD_REQUEST", "empty file")
            // A received proof of residence is kept as the customer's proof of address and sends the application on to the bank's review.
            val id = UUID.randomUUID().toString(); a.addProperty("proofOfResidence", id)
            if (user.applicantStatus == "PENDING_PROOF_OF_RESIDENCE") user.applicantStatus = "PENDING_REVIEW"; return mapOf("documentId" to id) }
        match(method, p, "POST", "applicants/address/suggest")?.let {
            // The addresses held whose words contain every word typed.
            val words = c.str("partialAddress").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            return mapOf("addressSuggestions" to if (words.isEmpty()) emptyList() else addresses.filter { a -> words.all { w -> a.values.any { it.lowercase().contains(w) } } })
        }
        match(method, p, "POST", "v1/applicants/self/e-signing/start")?.let { return mapOf("status" to "STARTED") }
        match(method, p, "POST", "v1/applicants/self/e-signing/otp-request")?.let { return mapOf("status" to "OTP_REQUESTED") }
        match(method, p, "POST", "v1/applicants/self/e-signing/complete")?.let { if (c.str("oneTimePassword") != user.verificationToken) throw ApiError(400, "INVALID_OTP", "wrong code")
            if (user.applicantStatus == "PENDING_CONTRACT_SIGNATURE") user.applicantStatus = "IDENTIFICATION_PROCESS_COMPLETED"; return mapOf("status" to "COMPLETED") }
        match(method, p, "POST", "v1/applicants/self/e-signing/consent")?.let { return mapOf("status" to "CONSENTED") }
        match(method, p, "GET", "v1/applicants/self/e-signing/gtu")?.let { return mapOf("content" to pdf("GTU")) }
        match(method, p, "GET", "applicants/self/documents/unsigned-contract")?.let { return mapOf("content" to pdf("CONTRACT")) }
        match(method, p, "POST", "testing/applicants/{id}/request-customer-creation")?.let { user.applicantStatus = "COMPLETED"; return applicant() }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    /** The postal addresses the bank's address lookup knows. */
    val addresses = listOf(
        mapOf("streetAndNumber" to "8 rue Oberkampf", "city" to "Paris", "postCode" to "75011", "countryCode" to "FR"),
        mapOf("streetAndNumber" to "12 rue de la République", "city" to "Lyon", "postCode" to "69002", "countryCode" to "FR"),
        mapOf("streetAndNumber" to "3 quai des Belges", "city" to "Marseille", "postCode" to "13001", "countryCode" to "FR"),
        mapOf("streetAndNumber" to "25 rue Nationale", "city" to "Lille", "postCode" to "59800", "countryCode" to "FR"),
    )

    private fun pdf(title: String) = Base64.getEncoder().encodeToString(pdfBytes(title))

    /** A one-page PDF showing [title], with the cross-reference table a reader needs. */
    private fun pdfBytes(title: String): ByteArray {
        val text = "BT /F1 18 Tf 72 760 Td (${title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun documents(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        user(c)
        match(method, p, "GET", "v1/customer/document")?.let { return mapOf("blobName" to null, "content" to pdf(c.q("document-type").orEmpty()), "documentType" to c.q("document-type"), "source" to null) }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun customers(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        fun customer(user: User): Map<String, Any?> {
            val identity = user.applicant.getAsJsonObject("identityData")
            fun id(name: String, default: String) = identity?.get(name)?.takeIf { !it.isJsonNull }?.asString ?: default
            val address = user.applicant.getAsJsonObject("addressInfoDto")?.get("residentialAddress")
                ?: gson.toJsonTree(mapOf("streetAndNumber" to "1 rue de la Paix", "city" to "Paris", "countryCode" to "FR", "postCode" to "75002"))
            return mapOf(
                "personalInfo" to mapOf("lastName" to id("lastName", ""), "nationality" to "FR", "otherNationalities" to null, "maidenName" to null, "firstNames" to id("firstName", ""),
                    "title" to id("title", "MR"), "matrimonialPropertyRegime" to "NONE", "usPerson" to false, "maritalStatus" to "SINGLE",
                    "birthInfo" to mapOf("date" to id("birthDate", "1990-01-01"), "areaCode" to "75", "city" to "Paris", "countryCode" to "FR")),
                "fiscalInfo" to mapOf("additionalTaxResidences" to null, "taxResidenceCountry" to mapOf("cityName" to "Paris", "countryCode" to "FR", "taxNumber" to null)),
                "contact" to mapOf("address" to address, "mobilePhone" to mapOf("number" to "612345678", "countryCode" to "FR", "countryDialingCode" to "+33"),
                    "preferredCommunicationChannel" to "EMAIL", "email" to user.email))
        }
        match(method, p, "GET", "v1/customer/{id}/personal-details")?.let { return customer(user(c)) }
        match(method, p, "PATCH", "v1/sensitive-actions/customer/{id}")?.let {
            val user = actionUser(c, "jwtSecurityScheme")
            val email = c.str("email") ?: throw ApiError(400, "BAD_REQUEST", "email")
            if (users.values.any { it != user && it.email == email }) throw ApiError(400, "EMAIL_ALREADY_USED", "email already used")
            user.email = email
            return customer(user)
        }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    // --- current account -----------------------------------------------------------------------------

    private fun account(user: User, id: String?) = user.accounts.firstOrNull { it.id == id } ?: throw ApiError(404, "ACCOUNT_NOT_FOUND", "account")

    private fun bankAccount(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        val user = user(c)
        match(method, p, "GET", "v1/accounts")?.let {
            return mapOf("accounts" to user.accounts.filter { it.type == "CURRENT_ACCOUNT" }.map { a -> mapOf("id" to a.id, "iban" to a.iban, "accountNumber" to a.accountNumber, "access" to mapOf("expirationDate" to null, "status" to "ACTIVE")) })
        }
        match(method, p, "GET", "v1/accounts/jwe")?.let { return mapOf("jwe" to jwt(mapOf("sub" to user.uuid, "email" to user.email))) }
        match(method, p, "GET", "v1/accounts/{id}/balance")?.let { return account(user, it["id"]).let { a -> mapOf("amount" to money(a.balance), "currency" to "EUR") } }
        match(method, p, "GET", "v1/accounts/{id}")?.let {
            val a = account(user, it["id"])
            return mapOf("id" to a.id, "iban" to a.iban, "rib" to a.iban.drop(4), "bic" to "BANKFRPPXXX", "accountNumber" to a.accountNumber, "balance" to mapOf("amount" to money(a.balance), "currency" to "EUR"),
                "accountType" to a.type, "accountOwner" to mapOf("firstName" to "", "lastName" to ""))
        }
        match(method, p, "GET", "v1/accounts/{id}/rib")?.let { val a = account(user, it["id"]); return mapOf("fileName" to "RIB-${a.accountNumber}.pdf", "templateName" to "rib", "b64EncodedPdfFile" to pdf("RIB " + a.iban)) }
        match(method, p, "GET", "v1/accounts/{id}/offer")?.let { account(user, it["id"]); return mapOf("actualOffer" to (user.offerType ?: "BASIC"), "offerActivationDate" to null, "offerChangeRequest" to user.offerChange?.takeIf { user.offerChangeSigned }) }
        match(method, p, "GET", "v1/accounts/{id}/statements")?.let { account(user, it["id"]); return statements() }
        match(method, p, "GET", "v1/accounts/{id}/statements/{statementId}")?.let { return mapOf("pdfUrl" to "$baseUrl/statements/${it["statementId"]}.pdf") }
        match(method, p, "GET", "v2/accounts/{id}/timeline")?.let { return timeline(user, account(user, it["id"]).id, c) }
        match(method, p, "GET", "v1/accounts/{id}/transactions/{tx}")?.let {
            val e = user.events.firstOrNull { ev -> ev.id == it["tx"] } ?: throw ApiError(404, "NOT_FOUND", "transaction")
            return mapOf("id" to e.id, "label" to e.label, "date" to e.date, "status" to "BOOKED", "type" to e.type, "bookingDate" to e.date, "exchangeRate" to null, "cardNumber" to null,
                "beneficiaryIban" to null, "debitMandateReference" to null, "localAmountAndCurrency" to mapOf("amount" to money(e.amount), "currency" to "EUR"), "foreignAmountAndCurrency" to null)
        }
        match(method, p, "GET", "v1/accounts/{id}/mobility-context")?.let { account(user, it["id"]); return mapOf("mobilityContext" to account(user, it["id"]).mobilityContext) }
        match(method, p, "GET", "v1/files/{language}/{type}/{name}")?.let { return file(it["language"]!!, it["type"]!!, it["name"]!!) }
        match(method, p, "GET", "customer/offer/documents/{type}")?.let { return mapOf("content" to pdf(it["type"]!! + (c.q("offer") ?: ""))) }
        match(method, p, "POST", "customer/offer/self/e-signing/start")?.let {
            user.offerChange = JsonObject().apply { addProperty("offerChangeId", UUID.randomUUID().toString()); addProperty("newOffer", c.str("newOffer")); add("immediateActivation", c.body?.get("immediateActivation")) }
            user.offerChangeSigned = false
            return mapOf("status" to "STARTED")
        }
        match(method, p, "POST", "customer/offer/self/e-signing/consent")?.let {
            val change = user.offerChange ?: throw ApiError(400, "E_SIGNING_NOT_STARTED", "offer change")
            change.addProperty("offerChangeRequestDate", OffsetDateTime.now().toString())
            user.offerChangeSigned = true
            return mapOf("status" to "CONSENTED")
        }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun statements(): List<Map<String, Any>> {
        val first = LocalDate.now().withDayOfMonth(1)
        return (1..3).map { i -> first.minusMonths(i.toLong()).let { d -> mapOf("id" to "${d.year}-${d.monthValue}", "month" to d.monthValue, "year" to d.year, "urlRequestHash" to UUID.nameUUIDFromBytes(d.toString().toByteArray()).toString()) } }
    }

    private fun timeline(user: User, accountId: String, c: Call): Map<String, Any?> {
        val all = user.events.filter { it.accountId == accountId }.sortedByDescending { it.date }
        val start = c.q("cursor")?.toIntOrNull() ?: 0
        val limit = c.q("limit")?.toIntOrNull() ?: 30
        val page = all.drop(start).take(limit)
        return mapOf("timelineEvents" to page.map { e ->
            mapOf("id" to e.id, "date" to e.date, "transaction" to mapOf("label" to e.label, "status" to "BOOKED", "type" to e.type, "exchangeRate" to null,
                "localAmountAndCurrency" to mapOf("amount" to money(e.amount), "currency" to "EUR"), "foreignAmountAndCurrency" to null), "event" to null)
        }, "page" to mapOf("hasNext" to (start + limit < all.size), "cursor" to if (start + limit < all.size) (start + limit).toString() else null))
    }

    private val files = ConcurrentHashMap<String, String>().apply {
        put("fr/livechat/rules-android.json", """{"rules":[{"days":[1,2,3,4,5,6,7],"timeslots":[{"id":"5b0e3c52-7f4d-4f7e-9c1a-2d6a8e4b7c10","startTime":"00:00:00","endTime":"23:59:59"}]}]}""")
    }

    private fun file(language: String, type: String, name: String): Map<String, String> {
        val content = files["$language/$type/$name"]?.toByteArray() ?: if (name.endsWith(".pdf")) pdfBytes(name) else throw ApiError(404, "NOT_FOUND", name)
        return mapOf("language" to language, "type" to type, "name" to name, "b64EncodedContent" to Base64.getEncoder().encodeToString(content))
    }

    // --- payments ------------------------------------------------------------------------------------

    private fun beneficiary(user: User, id: String?) = user.beneficiaries.firstOrNull { it["id"].asString == id } ?: throw ApiError(404, "BENEFICIARY_NOT_FOUND", "beneficiary")

    private fun payments(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        if (match(method, p, "POST", "beneficiary") != null) {
            val user = actionUser(c)
            val iban = c.str("iban")?.replace(" ", "") ?: throw ApiError(400, "BAD_REQUEST", "iban")
            if (!ibanValid(iban)) throw ApiError(400, "INVALID_IBAN", "invalid iban")
            val b = JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("name", c.str("name") ?: ""); addProperty("iban", iban); addProperty("label", c.str("label"))
                addProperty("bic", c.str("bic") ?: bic(iban)); addProperty("bankName", bankName(iban)); addProperty("status", "VALIDATED"); addProperty("type", "EXTERNAL")
            }
            user.beneficiaries += b
            return b
        }
        val sensitive = match(method, p, "POST", "payments") != null && c.header("Authorization")?.let { h -> tokens[h.removePrefix("Bearer ").trim()]?.kind == "action" } == true
        val user = if (sensitive) actionUser(c) else user(c)
        match(method, p, "GET", "debtor-accounts")?.let {
            return user.accounts.map { a -> mapOf("id" to a.id, "iban" to a.iban, "accountNumber" to a.accountNumber, "type" to if (a.type == "CURRENT_ACCOUNT") a.type else "LIVRET_BFORBANK",
                "balance" to if (c.q("includeBalance") == "true") mapOf("amount" to money(a.balance), "currency" to "EUR") else null, "minimumBalance" to mapOf("amount" to "0.00", "currency" to "EUR")) }
        }
        match(method, p, "GET", "creditor-accounts")?.let {
            return mapOf("beneficiaries" to user.beneficiaries, "accounts" to user.accounts.map { a -> mapOf("id" to a.id, "iban" to a.iban, "accountNumber" to a.accountNumber, "type" to a.type, "balance" to null, "minimumBalance" to null) })
        }
        match(method, p, "GET", "beneficiary")?.let { return user.beneficiaries }
        match(method, p, "GET", "beneficiary/{id}")?.let { return beneficiary(user, it["id"]) }
        match(method, p, "DELETE", "beneficiary/{id}")?.let { user.beneficiaries -= beneficiary(user, it["id"]); return mapOf("beneficiaryId" to it["id"]) }
        match(method, p, "GET", "recent-payed-beneficiaries")?.let {
            val recent = user.transfers.mapNotNull { t -> user.beneficiaries.firstOrNull { b -> b["iban"].asString == t["receiverIban"].asString }?.let { b -> b to t["desiredExecutionDate"].asString } }
                .reversed().distinctBy { it.first["id"].asString }.take(c.q("limit")?.toIntOrNull() ?: 5)
            return mapOf("recentPayedBeneficiaries" to recent.map { (b, date) -> mapOf("beneficiary" to b, "lastPaymentDate" to date) })
        }
        match(method, p, "POST", "reachability")?.let {
            val iban = c.str("iban").orEmpty().replace(" ", "")
            return mapOf("bic" to if (ibanValid(iban)) bic(iban) else null, "bankName" to if (ibanValid(iban)) bankName(iban) else null, "isReachable" to ibanValid(iban))
        }
        match(method, p, "POST", "instant-payment-eligibility")?.let {
            val amount = c.body?.getAsJsonObject("transferAmount")?.get("amount")?.asString?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            return mapOf("isEligible" to (amount <= BigDecimal(15000) && c.str("receiverBic") != null))
        }
        match(method, p, "POST", "payments")?.let { return transfer(user, c) }
        match(method, p, "GET", "payments")?.let {
            val from = c.q("startDate") ?: LocalDate.now().toString()
            val deferred = user.transfers.filter { t -> c.q("isDeferred") != "true" || t["desiredExecutionDate"].asString > LocalDate.now().toString() }.filter { t -> t["desiredExecutionDate"].asString >= from }
            return mapOf("payments" to deferred.map { t -> mapOf("id" to t["id"].asString, "creditor" to mapOf("id" to t["receiverIban"].asString, "type" to "EXTERNAL", "name" to t["receiverName"]?.takeIf { !it.isJsonNull }?.asString),
                "paymentAmount" to t["paymentAmount"], "desiredExecutionDate" to t["desiredExecutionDate"].asString, "reason" to t["reason"]?.takeIf { !it.isJsonNull }?.asString) }, "page" to mapOf("hasNext" to false, "cursor" to null))
        }
        match(method, p, "GET", "mandates")?.let { return mapOf("mandates" to user.mandates.map { m -> listOf("uniqueReference", "creditorName", "status").associateWith { k -> m[k].asString } }) }
        match(method, p, "GET", "mandates/{id}")?.let { return user.mandates.firstOrNull { m -> m["uniqueReference"].asString == it["id"] } ?: throw ApiError(404, "MANDATE_NOT_FOUND", "mandate") }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun bic(iban: String) = if (iban.startsWith("FR")) "BANK" + iban.substring(4, 8).filter { it.isDigit() }.take(2) + "FRPP" else "BANK" + iban.take(2) + "XX"

    private fun bankName(iban: String) = if (users.values.any { u -> u.accounts.any { it.iban == iban } }) "Banque Exemple" else "Banque ${iban.take(2)}"

    /** Moves the amount from the sender account to the receiver: an own or another user's account is credited. */
    private fun transfer(user: User, c: Call): Map<String, String> {
        val sender = account(user, c.str("senderAccountId"))
        val amount = c.body?.getAsJsonObject("paymentAmount")?.get("amount")?.asString?.toBigDecimalOrNull() ?: throw ApiError(400, "BAD_REQUEST", "amount")
        if (amount <= BigDecimal.ZERO) throw ApiError(400, "INVALID_AMOUNT", "amount must be positive")
        if (sender.balance < amount) throw ApiError(400, "INSUFFICIENT_BALANCE", "balance too low")
        val receiverIban = c.str("receiverIban")?.replace(" ", "") ?: throw ApiError(400, "BAD_REQUEST", "receiverIban")
        if (!ibanValid(receiverIban)) throw ApiError(400, "INVALID_IBAN", "invalid iban")
        val date = c.str("desiredExecutionDate") ?: LocalDate.now().toString()
        val id = UUID.randomUUID().toString()
        val instant = c.bool("isInstant")
        if (date <= LocalDate.now().toString()) {
            sender.balance -= amount
            user.events += Event(id, sender.id, OffsetDateTime.now().toString(), c.str("receiverName") ?: receiverIban, if (instant) "OUTBOUND_INSTANT_PAYMENT" else "OUTBOUND_PAYMENT", amount.negate())
            users.values.forEach { u -> u.accounts.firstOrNull { it.iban == receiverIban }?.let { r ->
                r.balance += amount
                u.events += Event(UUID.randomUUID().toString(), r.id, OffsetDateTime.now().toString(), c.str("reason") ?: "Virement", if (u == user) "INTERNAL_PAYMENT" else "INBOUND_PAYMENT", amount)
            } }
        }
        user.transfers += c.body!!.deepCopy().apply { addProperty("id", id); addProperty("desiredExecutionDate", date) }
        return mapOf("id" to id, "type" to if (instant) "INST" else "SCT")
    }

    // --- cards ---------------------------------------------------------------------------------------

    private val sensitiveCardCalls = listOf("PUT v1/cards/{id}/payment-and-withdrawal-limits", "POST v1/card/{id}/unlock", "POST v1/card/{id}/nfc/unlock", "GET v1/card/{id}/confidential-information",
        "POST v1/card/pin-in-app", "POST v1/card/{id}/google-pay-in-app-provisioning", "POST v1/token/{id}/in-app-verif", "POST v1/transactions/{id}/validate")

    private fun cards(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        val sensitive = sensitiveCardCalls.any { s -> s.split(' ').let { (m, pattern) -> match(method, p, m, pattern) != null } }
        val user = if (sensitive) actionUser(c) else user(c)
        fun card(id: String?) = user.cards.firstOrNull { it.id == id } ?: throw ApiError(404, "CARD_NOT_FOUND", "card")
        fun status(card: Card) = mapOf("id" to card.id, "maskedPan" to "4974 XXXX XXXX ${card.id.hashCode().toString().takeLast(4).padStart(4, '0')}", "status" to card.status, "isPhysical" to true,
            "cardHolderName" to user.email.substringBefore('@').uppercase(), "statusDate" to OffsetDateTime.now().toString(), "expirationDate" to mapOf("month" to "12", "year" to (LocalDate.now().year + 3).toString()),
            "offer" to (user.offerType ?: "BASIC"), "appleTokenReferences" to null, "delayedRenewal" to false)
        fun limits(card: Card) = mapOf("limits" to card.limits.map { (type, cents) ->
            val amount = { v: Int -> mapOf("amountInCents" to v, "currency" to "EUR") }
            mapOf("allowedAmount" to amount(cents), "offerLimitAmount" to amount(card.offerLimits[type] ?: cents), "outstandingAmount" to amount(0), "timeFrame" to mapOf("timeUnit" to "DAY", "value" to 30), "type" to type)
        })
        match(method, p, "GET", "v1/accounts/{accountId}/cards")?.let {
            account(user, it["accountId"])
            return mapOf("cards" to user.cards.filter { card -> c.q("validFilter") != "VALID" || card.status !in listOf("BLOCKED", "CANCELLED", "EXPIRED") }.map { card -> status(card) })
        }
        match(method, p, "GET", "v2/card/{id}/payment-and-withdrawal-limits")?.let { return limits(card(it["id"])) }
        match(method, p, "PUT", "v1/cards/{id}/payment-and-withdrawal-limits")?.let {
            val card = card(it["id"])
            val cents = c.body?.getAsJsonObject("requestedLimit")?.get("value")?.asString?.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: throw ApiError(400, "BAD_REQUEST", "value")
            val type = c.str("limitType") ?: "PAYMENT"
            if (cents <= 0 || cents > (card.offerLimits[type] ?: 0)) throw ApiError(400, "LIMIT_OUT_OF_RANGE", "limit")
            card.limits[type] = cents
            return limits(card)
        }
        match(method, p, "POST", "v1/card/{id}/lock")?.let { val card = card(it["id"]); if (card.status != "ACTIVATED") throw ApiError(400, "CARD_NOT_ACTIVE", card.status); card.status = "LOCKED"; return mapOf("cardId" to card.id) }
        match(method, p, "POST", "v1/card/{id}/unlock")?.let { val card = card(it["id"]); if (card.status != "LOCKED") throw ApiError(400, "CARD_NOT_LOCKED", card.status); card.status = "ACTIVATED"; return mapOf("cardId" to card.id) }
        match(method, p, "POST", "v1/card/{id}/block")?.let { val card = card(it["id"]); card.status = "BLOCKED"; return mapOf("cardId" to card.id) }
        match(method, p, "GET", "v1/card/{id}/settings")?.let { return mapOf("isNfcActivated" to card(it["id"]).nfc) }
        match(method, p, "POST", "v1/card/{id}/nfc/lock")?.let { val card = card(it["id"]); card.nfc = false; return mapOf("options" to mapOf("nfc" to "false")) }
        match(method, p, "POST", "v1/card/{id}/nfc/unlock")?.let { val card = card(it["id"]); card.nfc = true; return mapOf("options" to mapOf("nfc" to "true")) }
        match(method, p, "GET", "v1/card/{id}/confidential-information")?.let {
            val card = card(it["id"])
            if (card.status != "ACTIVATED") throw ApiError(400, "CARD_NOT_ACTIVE", card.status)
            fun page(text: String) = UUID.randomUUID().toString().also { key -> cardPages[key] = text }
            val pan = "4974" + card.id.filter { d -> d.isDigit() }.padEnd(12, '0').take(12)
            return mapOf("panIframe" to "$baseUrl/card-details/${page(pan.chunked(4).joinToString(" "))}", "cvvIframe" to "$baseUrl/card-details/${page(pan.takeLast(3))}",
                "expirationDateIframe" to "$baseUrl/card-details/${page("12/" + (LocalDate.now().year + 3) % 100)}")
        }
        match(method, p, "POST", "v1/card/pin-in-app")?.let {
            val card = card(bearer(c.header("Authorization"), "action").payload["cardId"] as? String).also { if (it.status != "ACTIVATED") throw ApiError(400, "CARD_NOT_ACTIVE", it.status) }
            val token = UUID.randomUUID().toString()
            val signature = UUID.randomUUID().toString()
            pinSessions[token] = PinSession(card, signature)
            return mapOf("hostUrl" to "$baseUrl/card-details/pin", "token" to token, "signature" to signature)
        }
        match(method, p, "POST", "v1/card/{id}/google-pay-in-app-provisioning")?.let { card(it["id"]); return mapOf("opc" to Base64.getEncoder().encodeToString((it["id"] + ":" + c.q("deviceId")).toByteArray())) }
        fun tokenCard(ref: String?) = user.cards.firstOrNull { ref in it.tokenReferences } ?: run { refusedTokenReferences += ref.orEmpty(); throw ApiError(404, "TOKEN_NOT_FOUND", "token reference") }
        match(method, p, "GET", "v1/token/{ref}/check")?.let { return mapOf("canBeEnrolled" to true, "card" to status(tokenCard(it["ref"]))) }
        match(method, p, "POST", "v1/token/{ref}/in-app-verif")?.let { return mapOf("cardId" to tokenCard(it["ref"]).id) }
        match(method, p, "GET", "v1/customers/{id}/transactions")?.let {
            if (it["id"] != user.uuid) throw ApiError(403, "FORBIDDEN", "customer")
            return mapOf("transactions" to user.cardPayments.filter { t -> c.q("to-validate") != "true" || t.status == "TO_VALIDATE" }.sortedByDescending { t -> t.date }
                .map { t -> mapOf("transactionId" to t.id, "amount" to mapOf("value" to money(t.amount), "currency" to "EUR"), "transactionDate" to t.date, "merchant" to t.merchant) })
        }
        fun decide(id: String?, status: String): Map<String, String?> {
            val payment = user.cardPayments.firstOrNull { it.id == id } ?: throw ApiError(404, "TRANSACTION_NOT_FOUND", "transaction")
            if (payment.status != "TO_VALIDATE") throw ApiError(400, "TRANSACTION_ALREADY_TREATED", payment.status)
            payment.status = status
            return mapOf("transactionId" to payment.id)
        }
        match(method, p, "POST", "v1/transactions/{id}/validate")?.let { return decide(it["id"], "VALIDATED") }
        match(method, p, "POST", "v1/transactions/{id}/refuse")?.let { return decide(it["id"], "REFUSED") }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    /** The PIN host the digital-PIN SDK calls with the token and signature of pin-in-app: the PIN is handed out once, then its delivery is reported. */
    private fun pinHost(method: String, path: String, c: Call): Any? {
        if (method != "POST") throw ApiError(405, "METHOD_NOT_ALLOWED", method)
        val session = pinSessions[c.str("token")] ?: throw ApiError(404, "PIN_SESSION_NOT_FOUND", "unknown token")
        if (path.endsWith("/delivery")) {
            if (session.sessionId == null || session.sessionId != c.str("sessionId")) throw ApiError(400, "INVALID_SESSION", "unknown session")
            session.deliveryStatus = c.str("status")
            return mapOf("errorCode" to "0")
        }
        if (session.signature != c.str("signature")) throw ApiError(403, "INVALID_SIGNATURE", "bad signature")
        if (session.sessionId != null) throw ApiError(409, "PIN_ALREADY_RETRIEVED", "PIN already handed out")
        val sessionId = UUID.randomUUID().toString().also { session.sessionId = it }
        return mapOf("sessionId" to sessionId, "pin" to session.card.pin)
    }

    private fun devices(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        match(method, p, "POST", "v1/users/{id}/devices")?.let { user(c); return mapOf("deviceId" to (c.str("deviceId") ?: ""), "registrationDateTime" to OffsetDateTime.now().toString()) }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun consents(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        val user = user(c)
        match(method, p, "GET", "user-preferences")?.let { return user.consents }
        match(method, p, "POST", "user-preferences")?.let { user.consents = c.body ?: throw ApiError(400, "BAD_REQUEST", "body"); return user.consents }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun testingTool(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        match(method, p, "GET", "jwt-tokens/{uuid}")?.let { val user = userOf(it["uuid"]); return mapOf("token" to jwt(mapOf("sub" to user.uuid, "user_role" to "CUSTOMER"))) }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    private fun geo(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        match(method, p, "GET", "communes")?.let {
            // Only these five communes are known here, unlike geo.api.gouv.fr, which answers for
            // every French commune; each is returned with its name, commune code and département
            // code only, where the public service by default also gives fields such as postcodes
            // and population.
            val communes = listOf(Triple("Paris", "75056", "75"), Triple("Lyon", "69123", "69"), Triple("Marseille", "13055", "13"), Triple("Lille", "59350", "59"), Triple("Nantes", "44109", "44"))
            val name = c.q("nom").orEmpty()
            // A commune matches only when its name starts with nom, ignoring case, so an empty or
            // missing nom gives every listed commune; at most limit are returned, 10 when none is
            // given. geo.api.gouv.fr ranks names by a looser search rather than by prefix alone.
            return communes.filter { it.first.startsWith(name, ignoreCase = true) }.take(c.q("limit")?.toIntOrNull() ?: 10).map { (nom, code, dep) -> mapOf("nom" to nom, "code" to code, "codeDepartement" to dep) }
        }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    // --- savings -------------------------------------------------------------------------------------

    /** Each product's basic rate, as the fraction the app reads (0.03 is 3 %). */
    private val savingsProducts = mapOf("LIVRET_A" to "0.03", "LDDS" to "0.03", "CSL" to "0.025")

    /** Each product's ceiling in euros, the most its account may hold (the first deposit's upper bound). */
    private val savingsCeilings = mapOf("LIVRET_A" to 22950, "LDDS" to 12000, "CSL" to 100000)

    private fun savings(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        val user = user(c)
        fun livret(id: String?) = user.accounts.firstOrNull { it.id == id && it.type != "CURRENT_ACCOUNT" } ?: throw ApiError(404, "LIVRET_NOT_FOUND", "livret")
        match(method, p, "GET", "v1/savings-products")?.let {
            return mapOf("savingsProducts" to savingsProducts.map { (type, rate) -> mapOf("type" to type, "basicRate" to rate.toDouble(), "thresholdAmount" to savingsCeilings[type]?.toDouble(), "promotion" to null,
                "eligible" to user.accounts.none { a -> a.type == type && a.status != "CLOSED" }, "standardRateDate" to null) })
        }
        match(method, p, "GET", "v1/eligible-products")?.let { return mapOf("eligibleProducts" to savingsProducts.keys.filter { type -> user.accounts.none { it.type == type && it.status != "CLOSED" } }) }
        match(method, p, "POST", "v2/livret")?.let {
            val type = c.str("type") ?: throw ApiError(400, "BAD_REQUEST", "type")
            if (type !in savingsProducts) throw ApiError(400, "UNKNOWN_PRODUCT", type)
            if (user.accounts.any { a -> a.type == type && a.status != "CLOSED" }) throw ApiError(400, "ALREADY_OPEN", type)
            val amount = c.body?.get("amount")?.asBigDecimal ?: BigDecimal.ZERO
            val current = user.accounts.first()
            if (amount < BigDecimal(10) || current.balance < amount) throw ApiError(400, "INVALID_FIRST_DEPOSIT", "first deposit")
            val n = (user.accounts.size * 104729 + 20000000).toString().padStart(11, '0')
            val livret = Account(UUID.randomUUID().toString(), iban("30004", n), n, type, BigDecimal.ZERO)
            user.accounts += livret
            current.balance -= amount; livret.balance += amount
            user.events += Event(UUID.randomUUID().toString(), current.id, OffsetDateTime.now().toString(), type, "INTERNAL_PAYMENT", amount.negate())
            user.events += Event(UUID.randomUUID().toString(), livret.id, OffsetDateTime.now().toString(), "Premier versement", "INTERNAL_PAYMENT", amount)
            return null
        }
        match(method, p, "GET", "v1/livret")?.let {
            // "v1/livret/" is the detail of an empty id, not the list.
            if (c.exchange.requestURI.rawPath.endsWith("/")) livret("")
            return mapOf("livrets" to user.accounts.filter { it.type != "CURRENT_ACCOUNT" }.map { a -> mapOf("id" to a.id, "iban" to a.iban, "status" to a.status, "type" to a.type, "livretBalanceDto" to mapOf("amount" to money(a.balance), "currency" to "EUR")) })
        }
        match(method, p, "GET", "v1/livret/{id}")?.let {
            val a = livret(it["id"])
            return mapOf("id" to a.id, "iban" to a.iban, "status" to a.status, "rib" to a.iban.drop(4), "accountNumber" to a.accountNumber, "balance" to mapOf("amount" to a.balance.toDouble(), "currency" to "EUR"),
                "accountOwner" to mapOf("firstname" to null, "lastname" to null), "thresholdAmount" to savingsCeilings[a.type])
        }
        match(method, p, "GET", "v2/livret/{id}/interests")?.let {
            val a = livret(it["id"])
            val interest = a.balance.multiply(BigDecimal(savingsProducts[a.type] ?: "0")).setScale(2, java.math.RoundingMode.HALF_EVEN)
            return mapOf("id" to a.id, "interestAmount" to interest.toDouble(), "interestCapitalisationDate" to "${LocalDate.now().year}-12-31", "boostedInterestAmount" to null, "boostedInterestCapitalisationDate" to null, "totalInterestAmount" to interest.toDouble())
        }
        match(method, p, "GET", "v1/livret/{id}/transaction")?.let { return timeline(user, livret(it["id"]).id, c) }
        match(method, p, "GET", "v1/customers/has-valid-proof-address")?.let { return mapOf("hasValidDocument" to (user.applicant["proofOfResidence"] != null || user.applicantStatus == "COMPLETED")) }
        match(method, p, "GET", "v1/documents/{id}/statements")?.let { livret(it["id"]); return statements() }
        match(method, p, "GET", "v1/documents/{id}/statements/{statementId}")?.let { return mapOf("pdfUrl" to "$baseUrl/statements/${it["statementId"]}.pdf") }
        match(method, p, "GET", "v1/promotion")?.let { return mapOf("promotion" to null, "basicRate" to savingsProducts["CSL"], "standardRateDate" to null) }
        match(method, p, "GET", "v1/livrets/{id}/assignment-promotion")?.let { livret(it["id"]); return mapOf("promotion" to null, "basicRate" to (savingsProducts[livret(it["id"]).type] ?: "0"), "standardRateDate" to null) }
        match(method, p, "GET", "v1/files/{language}/{name}")?.let { return file(it["language"]!!, c.q("path") ?: "savings", it["name"]!!) }
        match(method, p, "POST", "v1/livret/sign")?.let { user.applicant.addProperty("noticeVersion", c.body?.get("version")?.asInt); return null }
        match(method, p, "GET", "v2/wording/{fileName}")?.let {
            // Each file of a product's folder ("savings/csl/characteristics") as its wording class reads it; %s stands where the app formats a rate or a date in.
            val product = c.q("path")?.split('/')?.getOrNull(1)?.uppercase() ?: throw ApiError(404, "WORDING_NOT_FOUND", "path")
            val rate = mapOf("title" to "Taux", "description" to "Taux garanti jusqu'au %s")
            val faq = listOf(mapOf("question" to "Délai ?", "response" to "Quelques jours"))
            return when (it["fileName"]) {
                "basic_offer.json", "promo_offer.json" -> mapOf("navTitle" to product, "headerTitle" to product, "title" to "Votre $product", "periodBody" to "Du %s au %s",
                    "offerTitle" to "Offre $product", "offerBody" to "Épargne disponible, rémunérée à %s", "actionLabel" to "Ouvrir un $product", "rateConditions" to rate)
                "basic_offer_description.json", "promo_offer_description.json" -> mapOf("navTitle" to product, "actionLabel" to "Ouvrir un $product",
                    "livretStrengths" to mapOf("title" to "Points forts", "description" to "Épargne disponible", "strengths" to listOf(mapOf("icon" to "rate", "body" to "Rémunéré à %s"))),
                    "livretHowToSubscribe" to mapOf("title" to "Comment souscrire", "steps" to listOf(mapOf("icon" to "1", "title" to "La notice", "body" to "Lisez-la"), mapOf("icon" to "2", "title" to "Le premier versement", "body" to "10 € au moins"))),
                    "livretFAQ" to mapOf("title" to "Questions", "description" to "Vos questions", "questions" to faq))
                "pending_creation.json" -> mapOf("navTitle" to product, "headerTitle" to product, "title" to "Votre $product", "waitTitle" to "Ouverture en cours",
                    "description" to "Votre $product sera ouvert sous peu", "rateConditions" to rate)
                "closure.json" -> mapOf("navTitle" to "Clôturer", "infoTitle" to "Clôturer votre $product", "infoBody" to "Le solde est versé sur le compte courant",
                    "howToProceed" to mapOf("title" to "Comment faire", "description" to "Écrivez-nous", "address" to "Service clients"), "closureFAQ" to mapOf("title" to "Questions", "questions" to faq))
                else -> throw ApiError(404, "WORDING_NOT_FOUND", it["fileName"]!!)
            }
        }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }

    // --- credit and insurance partner --------------------------------------------------------------

    /** The partner's web site: a plain page per product and process, whose form ends on the page the app waits for, with the contract's number. */
    private fun partner(c: Call): Html {
        if (c.path[1] == "examplebank-successful") return Html("<html><body><p>Merci</p></body></html>")
        val contract = c.q("contract") ?: "C-${(100000..999999).random()}"
        return Html("<html><body><h1>${c.path.drop(1).joinToString(" ")}</h1><form method=\"get\" action=\"/partner/examplebank-successful\">" +
            "<input type=\"hidden\" name=\"contractNumber\" value=\"$contract\"><button type=\"submit\">Valider</button></form></body></html>")
    }

    private fun credit(method: String, p: List<String>, c: Call, raw: ByteArray): Any? {
        val user = user(c)
        match(method, p, "GET", "customers/{id}")?.let { userOf(it["id"]); return mapOf("isFragile" to false, "isLegalAccessToBankAccount" to false, "isFrenchResident" to true, "hasFrenchMobilePhoneNumber" to true) }
        match(method, p, "GET", "customers/{id}/redirections/{product}")?.let {
            userOf(it["id"])
            val type = c.q("type") ?: throw ApiError(400, "BAD_REQUEST", "type")
            return mapOf("url" to "$baseUrl/partner/${it["product"]}/${type.lowercase()}" + (c.q("contractNumber")?.takeIf { it.isNotEmpty() }?.let { n -> "?contract=$n" } ?: ""))
        }
        fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
        fun product(id: String?, code: String?, title: String?, category: String, coverage: String?, terminated: String?) = mapOf("productId" to id, "productCode" to code, "title" to title,
            "category" to category, "status" to coverage, "coverage" to coverage, "image" to null, "type" to null, "terminatedDate" to terminated)
        match(method, p, "GET", "customers/{id}/loans")?.let { return userOf(it["id"]).loans.map { l -> product(l.text("loanId"), l.text("loanCode"), l.text("loanName"), "LOAN", null, null) } }
        match(method, p, "GET", "customers/{id}/mobile-insurances")?.let { val owner = userOf(it["id"]); if (c.header("Id-Token-Authorization").isNullOrBlank()) throw ApiError(401, "UNAUTHORIZED", "id token")
            return owner.insurances.map { i -> product(i.text("contractNumber"), i.text("code"), i.text("formula"), "INSURANCE", i.text("coverage"), i.text("contractTerminationDate")) } }
        val held = creditContent[p.joinToString("/")]?.let { JsonParser.parseString(it) }
        match(method, p, "GET", "customers/{id}/mobile-insurances/{n}")?.let { m -> return userOf(m["id"]).insurances.firstOrNull { it.text("contractNumber") == m["n"] } ?: throw ApiError(404, "CONTRACT_NOT_FOUND", "contract") }
        match(method, p, "GET", "renewableLoans/{id}")?.let { m -> return user.loans.firstOrNull { it.text("loanId") == m["id"] && it.text("loanCode") == "RENEWABLE_LOAN" } ?: throw ApiError(404, "CONTRACT_NOT_FOUND", "loan") }
        match(method, p, "GET", "personalLoans/{id}")?.let { m -> return user.loans.firstOrNull { it.text("loanId") == m["id"] && it.text("loanCode") != "RENEWABLE_LOAN" } ?: throw ApiError(404, "CONTRACT_NOT_FOUND", "loan") }
        match(method, p, "GET", "files/products_type_v9")?.let { return held ?: mapOf("productsType" to emptyList<Any>()) }
        match(method, p, "GET", "files/products_type_details_v11")?.let { return held ?: emptyList<Any>() }
        match(method, p, "GET", "files/subscription_confirmation_v8")?.let {
            return held ?: listOf("PERSONAL_LOAN", "DEBT_CONSOLIDATION_LOAN", "RENEWABLE_LOAN", "MOBILE_INSURANCE").flatMap { code -> listOf(true, false).map { ok ->
                mapOf("id" to code, "category" to (if (code == "MOBILE_INSURANCE") "INSURANCE" else "LOAN"), "isSuccessful" to ok, "title" to (if (ok) "Et maintenant ?" else "Demande non aboutie"),
                    "image" to (if (ok) "success" else "error"), "acknowledgment" to "[username], merci", "description" to "Votre demande de [product]", "nextStepsTitle" to "Prochaines étapes",
                    "nextSteps" to (1..3).map { n -> mapOf("id" to "$n", "icon" to "step", "description" to "Étape $n") })
            } }
        }
        match(method, p, "GET", "files/card_insurance_v5")?.let { return held ?: throw ApiError(404, "NOT_FOUND", "card insurance") }
        match(method, p, "GET", "files/{language}/{type}/{name}")?.let { return file(it["language"]!!, it["type"]!!, it["name"]!!) }
        match(method, p, "POST", "notifications")?.let { subscriptionNotifications += c.body!!; return c.body }
        throw ApiError(404, "NOT_FOUND", p.joinToString("/"))
    }
}
