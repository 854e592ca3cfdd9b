/*
 * Wraps the SDK's GraphQL backend calls in suspend methods that each return an ApiResponse:
 * Success with a value, EmptySuccess for mutations whose payload is not read, or Error carrying
 * the exception. Most methods follow one path: log the start, read any needed ids from
 * PreferencesAccessor, build an Apollo operation, execute it on `client`, turn the first GraphQL
 * error into an ApolloException, then catch it so the caller gets Error instead of an exception.
 * The three visitor authentication mutations run on `authClient` instead, reached through
 * authenticateVisitor, which getRefreshedToken calls with values read from preferences. The
 * lateinit fields environment, language, client and authClient are shared by the methods and must
 * be assigned before the methods that read them run.
 */
package com.quavitro.conversation.sdk.feature.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.network.okHttpClient
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation
import com.quavitro.conversation.sdk.CreateChatConversationMutation
import com.quavitro.conversation.sdk.CreateVideoConversationMutation
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.GetChatboxTemplateQuery
import com.quavitro.conversation.sdk.GetGDPRConsentQuery
import com.quavitro.conversation.sdk.GetProjectSettingsQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsMutation
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.OngoingConversationQuery
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.SendGDRPConsentMutation
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentUrls
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.conversation.PaginatedPastConversation
import com.quavitro.conversation.sdk.feature.conversation.toPaginatedPastConversation
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloDateAdapter
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloURLAdapter
import com.quavitro.conversation.sdk.feature.graphql.adapter.ApolloUUIDAdapter
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddPreviewInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddTokenInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.AddVersionInterceptor
import com.quavitro.conversation.sdk.feature.graphql.interceptor.RefreshTokenInterceptor
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.sdk.type.SDKTransactionInput
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput
import com.quavitro.conversation.ui.models.MessageAttachment
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Class performing the GraphQL API calls, including the visitor authentication calls
 */
internal class GraphQLApi {

    /**
     * Supplies the server URL in createApolloClient. Reading it before assignment throws
     * UninitializedPropertyAccessException, so it has to be set before either Apollo client is
     * built.
     */
    lateinit var environment: Environment

    /**
     * Fetches one page of the visitor's own past messages and returns it under the single key
     * VISITOR_CONVERSATION. readCursor is Optional.Absent when there is no cursor;
     * retrieveVisitorMessagesByRuleId passes 40 as conversationPage.
     */
    suspend fun retrieveVisitorMessages(
        conversationPage: Int, readCursor: Optional<String>
    ): ApiResponse<Map<String, PaginatedPastConversation?>> = try {
        logForObject(
            this,
            Logger.Level.INFO,
            "Retrieving visitor messages.",
            null
        )

        // Operation arguments are passed in the order the generated query's constructor declares
        // them.
        val visitorMessagesCallback = VisitorMessagesQuery(conversationPage, readCursor)
        // With Apollo 3, execute suspends until the response arrives and throws ApolloException on
        // transport failures; that exception skips the inner try and lands in the outer catch.
        val response = client.query(visitorMessagesCallback).execute()


        var conversationVisitor: PaginatedPastConversation? = null

        // The inner try only sees exceptions thrown after the response has arrived, such as the
        // one built from GraphQL errors below. The outer catch handles failures of execute itself.
        // Both log the same text and return Error.
        try {

            // Only the first GraphQL error's message becomes the exception text; any further
            // errors in the list are not reported.
            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            // GraphQL errors end as Error. A response without data and without errors still ends
            // as Success, with the VISITOR_CONVERSATION key mapped to null.
            if (response.data != null) {
                logForObject(
                    this,
                    Logger.Level.INFO,
                    "Retrieve visitor messages succeeded.",
                    null
                )
            }

            // A null at any step of this chain (no data, no conversationsVisitorMessages, no
            // messages) leaves conversationVisitor null rather than failing.
            val rawResults =
                response.data?.conversationsVisitorMessages?.messages?.visitorMessages
            if (rawResults != null) {
                conversationVisitor =
                    rawResults.toPaginatedPastConversation()
            }

            // retrieveTargetingRuleVisitorMessages returns this same key plus
            // PROACTIVE_CONVERSATION, so callers can read both results the same way.
            val results = mapOf("VISITOR_CONVERSATION" to conversationVisitor)


            // Success is returned even when the value under the key is null, so callers have to
            // handle a null conversation inside a Success.
            ApiResponse.Success(results)
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error retrieving visitor messages",
                apolloException
            )
            ApiResponse.Error(apolloException)
        }
    } catch (apolloException: ApolloException) {
        logForObject(this, Logger.Level.ERROR, "API error retrieving visitor messages", apolloException)

        ApiResponse.Error(apolloException)
    }


    /**
     * Sent with createChatConversation, createVideoConversation, triggerTargetingRule and
     * retrieveTargetingRuleVisitorMessages; it must be assigned before any of them runs, or the
     * access throws.
     */
    lateinit var language: Language

    /**
     * Tells the server to stop push notifications for the stored token. With no token stored,
     * readPreference returns the "" default, checkNotEmpty throws, and Error comes back without
     * any network call.
     */
    suspend fun disablePushToken(): ApiResponse<Unit> =
        try {
            // The same preference key is read by enablePushToken and registerPushToken, so all
            // three act on one stored token.
            val safePushToken = PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.pushToken", "", false)
            checkNotEmpty(safePushToken, "pushToken")

            val response = client
                .mutation(DisablePushTokenMutation(safePushToken))
                .execute()

            // A GraphQL error is the only response-level failure checked; the mutation's returned
            // data is not read.
            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            // Success of the push token calls is logged at VERBOSE, while most other calls here
            // log success at INFO.
            logForObject(
                    this,
                    Logger.Level.VERBOSE,
                    "Disable push notification succeeded.",
                    null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error disabling the push notifications",
                    apolloException
            )

            ApiResponse.Error(apolloException)
        }


    /**
     * Sends the visitor's consent flag as given. Any GraphQL error becomes Error; otherwise
     * EmptySuccess is returned without reading the response data.
     */
    suspend fun sendGdprConsent(consent: Boolean): ApiResponse<Unit> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Sending GDPR consent.",
                null
            )

            val response = client
                .mutation(SendGDRPConsentMutation(consent))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                    this,
                    Logger.Level.INFO,
                    "GDPR consent sent.",
                    null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error sending visitor GDPR consent",
                apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Mirror of disablePushToken with the enable mutation: same stored token, same empty-token
     * check before any request, same error handling.
     */
    suspend fun enablePushToken(): ApiResponse<Unit> =
        try {
            val safePushToken = PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.pushToken", "", false)
            checkNotEmpty(safePushToken, "pushToken")

            val response = client
                .mutation(EnablePushTokenMutation(safePushToken))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                this,
                Logger.Level.VERBOSE,
                "Enable push notification succeeded.",
                null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error enabling the push notifications",
                apolloException
            )
            ApiResponse.Error(apolloException)
        }

    /**
     * Attaches custom data to the visitor's ongoing conversation. The checks run in a fixed order:
     * stored visitor id, stored project id, ongoing conversation, non-blank conversation id,
     * non-empty input list. The first failure throws ApolloException and the method returns Error
     * without sending the mutation.
     */
    suspend fun sendVisitorCustomData(customData: ArrayList<CustomData>): ApiResponse<Unit> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Sending ${customData.size} visitor custom data",
                null
            )

            // An unset visitor id reads as "" and is rejected by checkNotEmpty, with the message
            // "Empty parameter visitorId".
            val visitorId =
                PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.visitor.vuid", "", false)
            checkNotEmpty(visitorId, "visitorId")

            // The value is cast to Number and then converted, so a project id stored as Int or as
            // Long both yield an Int here.
            val projectId =
                (PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.projectId", -1, false) as Number).toInt()

            // -1 is the default handed to readPreference, so it stands for "no project id stored"
            // and ends the call before any request is made.
            if (projectId == -1) {
                throw ApolloException("Invalid project id $projectId")
            }

            // This costs a separate network round trip. getOngoingConversation returns Error both
            // for transport or GraphQL failures and when the server reports no ongoing
            // conversation, so every one of those cases ends here.
            val conversation = getOngoingConversation()

            if (conversation is ApiResponse.Error) {
                throw ApolloException("No conversation found")
            }

            // Error was ruled out just above, so the else branch is reached only for an
            // ApiResponse that is neither Success nor Error.
            val conversationId =
                if (conversation is ApiResponse.Success) conversation.data.conversationId
                else throw ApolloException("No conversation found")

            // Guards against a blank id before it is parsed with UUID.fromString below.
            if (conversationId.isBlank()) {
                throw ApolloException("No conversation id")
            }


            // Entries whose toInput returns null are dropped without notice. For example, 3
            // entries where one converts to null send 2 inputs. If every entry is dropped, or the
            // list was empty, the call fails before sending anything.
            val inputList = mutableListOf<VisitorConversationCustomDataInput>()
            for (data in customData) {
                val input = data.toInput()
                if (input != null) inputList.add(input)
            }

            if (inputList.isEmpty()) {
                throw ApolloException("Custom Data list is empty")
            }


            // The conversation id came back from getOngoingConversation as a string and is parsed
            // back into a UUID for the mutation's argument.
            val response = client
                .mutation(
                    SendVisitorCustomDataMutation(
                        visitorId,
                        projectId,
                        UUID.fromString(conversationId),
                        inputList)
                )
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                this,
                Logger.Level.INFO,
                message = "Visitor custom data sent",
                error = null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            // The same message is used whichever check above failed, so only the exception text
            // tells the checks apart.
            val message = "API error sending visitor custom data"
            logForObject(
                this,
                Logger.Level.ERROR,
                message,
                apolloException
            )
            ApiResponse.Error(apolloException)
        }


    /**
     * Reads the consent the server has stored for the visitor. A missing consent value, whether
     * data or the field is null, is treated as an error rather than as false.
     */
    suspend fun getGdprConsent(): ApiResponse<Boolean> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Retrieving GDPR consent.",
                null
            )

            val response = client
                .query(GetGDPRConsentQuery())
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            val consent = response.data?.sdkVisitorConsent?.consent

            if (consent != null) {
                logForObject(
                    this,
                    Logger.Level.INFO,
                    "Retrieve consent succeeded.",
                    null
                )
                ApiResponse.Success(consent)
            } else {
                throw ApolloException("Invalid consent")
            }
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error retrieving visitor GDPR consent",
                apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Looks up the visitor's current conversation and returns its channel and id. A response that
     * names no ongoing conversation returns Error with InvalidConversationException.
     * sendVisitorCustomData relies on this to find the conversation id.
     */
    suspend fun getOngoingConversation(): ApiResponse<OngoingConversation> =
        try {
            logForObject(
                    this,
                    Logger.Level.INFO,
                    "Retrieving ongoing conversation.",
                    null
            )
            val response = client
                    .query(OngoingConversationQuery())
                    .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            // This success log runs before the data is checked, so it also appears when no
            // conversation is found or the channel is unknown.
            logForObject(
                    this,
                    Logger.Level.INFO,
                    "Retrieve ongoing conversation succeeded.",
                    null
            )

            // The id is kept as a string in OngoingConversation; callers that need a UUID, such as
            // sendVisitorCustomData, parse it again.
            val ongoingConversation = response.data?.conversationsVisitorMessages?.ongoingConversation
            if (ongoingConversation != null) {
                // The server channel name is uppercased before lookup, so "video" is looked up as
                // "VIDEO". A name that matches no ConversationChannel constant ends as Error.
                ApiResponse.Success(
                    OngoingConversation(
                        ConversationChannel.values().firstOrNull {
                            it.name == ongoingConversation.channel.uppercase()
                        } ?: throw ApolloException("Unknown conversation channel"),
                        ongoingConversation.id.toString()
                    )
                )
            } else {
                // This Error is returned, not thrown, so the catch block's error log does not run
                // for the "no ongoing conversation" case.
                ApiResponse.Error(
                    QuaviTroSDK.InvalidConversationException("No ongoing conversation found")
                )
            }
        } catch (apolloException: ApolloException) {
            logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error retrieving the ongoing conversation id",
                    apolloException
            )
            ApiResponse.Error(apolloException)
        }

    /**
     * Asks the server for a read URL and a write URL for an attachment of the given type and
     * returns them as AttachmentUrls. The query takes only the mime type, not the file's content
     * or name.
     */
    suspend fun getAttachmentUrls(attachment: MessageAttachment): ApiResponse<AttachmentUrls> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Retrieving attachment url.",
                null
            )

            // Image and File carry their own mime type. Any other MessageAttachment kind sends an
            // empty mime type.
            val mimeType = when (attachment) {
                is MessageAttachment.Image -> attachment.mimeType
                is MessageAttachment.File -> attachment.mimeType
                else -> ""
            }

            val response = client
                .query(GetUploadUrlsQuery(mimeType))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            // Missing upload URLs are turned into an ApolloException so they take the same logging
            // path as GraphQL errors.
            val data = response.data?.sdkUploadUrls
                 ?: throw ApolloException("Invalid attachment urls")

            logForObject(
                this,
                Logger.Level.INFO,
                "Retrieve attachment url succeeded.",
                null
            )

            val readUrl = data.readUrl
            val writeUrl = data.writeUrl

            val attachmentUrls = AttachmentUrls(readUrl, writeUrl)

            ApiResponse.Success(attachmentUrls)
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error retrieving the attachment URL",
                apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Builds a new visitor token from stored state: project id, visitor id and the authentication
     * option. It has no try block of its own, because authenticateVisitor already converts its
     * failures into Error.
     */
    suspend fun getRefreshedToken(): ApiResponse<JWT> {
        val projectId =
            (PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.projectId", -1, false) as Number).toInt()
        // An empty visitor id is not rejected here; the token methods send a blank id as
        // Optional.Absent.
        val visitorId =
            PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.visitor.vuid", "", false)

        // The project id is checked before the authentication option, so a missing project id wins
        // when both are absent.
        if (projectId == -1) {
            return ApiResponse.Error(QuaviTroSDK.InvalidProjectIdException())
        }

        // A null result means no usable option could be restored from preferences. It is reported
        // as GraphQLApiException without any request.
        val optionType = AuthenticationOption.fromPreferences()
        if (optionType == null) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "Invalid auth option type",
                null
            )
            return ApiResponse.Error(QuaviTroSDK.GraphQLApiException("Invalid auth option type"))
        }

        logForObject(
            this,
            Logger.Level.VERBOSE,
            "Asking for new token",
            null
        )
        return authenticateVisitor(projectId, optionType, visitorId)
    }

    /**
     * Returns the upload flag from the first chatbox template of the stored project. The catch
     * takes every Exception, so a missing project id arrives as Error wrapping
     * InvalidProjectIdException and is logged only as a warning. Every failure returns Error; the
     * fallback named in the warning text is left to the caller.
     */
    suspend fun isFileUploadEnabled(): ApiResponse<Boolean> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Retrieving project chatbox templates.",
                null
            )

            val projectId =
                (PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.projectId", -1, false) as Number).toInt()
            if (projectId == -1) {
                // Thrown rather than returned so the catch below can give it the WARNING level
                // instead of ERROR.
                throw QuaviTroSDK.InvalidProjectIdException()
            }

            val response = client
                .query(GetChatboxTemplateQuery(projectId))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                    this,
                    Logger.Level.INFO,
                    "Project chatbox templates retrieved.",
                    null
            )

            // Only the first template is read. Null data, an empty list or a template without
            // attributes all end as ApolloException.
            val templateAttributes = response.data?.chatboxTemplates
                    ?.firstOrNull()
                    ?.templateAttributes
                    ?: throw ApolloException("Chatbox templates list invalid or empty")

            ApiResponse.Success(templateAttributes.isUserAllowedToUploadImagesAndPDF)
        } catch (exception: Exception) {
            // Picks the log level and text by exception type. Every branch then falls through to
            // the same Error return.
            when (exception) {
                is QuaviTroSDK.InvalidProjectIdException -> {
                    logForObject(
                            this,
                            Logger.Level.WARNING,
                            "No projectId is defined. File upload falls back to enabled.",
                            null
                    )
                }
                is ApolloException -> {
                    logForObject(
                            this,
                            Logger.Level.ERROR,
                            "API error retrieving chatbox templates",
                            exception
                    )
                }
                else -> {
                    logForObject(
                            this,
                            Logger.Level.ERROR,
                            "Unknown error while retrieving chatbox templates",
                            exception
                    )
                }
            }
            ApiResponse.Error(exception)
        }

    /**
     * Same pattern as isFileUploadEnabled, reading the satisfaction survey flag from the project's
     * settings. A missing project id is logged as a warning and still returns Error.
     */
    suspend fun isSatisfactionEnabled(): ApiResponse<Boolean> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Retrieving project settings.",
                null
            )

            val projectId =
                (PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.projectId", -1, false) as Number).toInt()
            if (projectId == -1) {
                throw QuaviTroSDK.InvalidProjectIdException()
            }

            val response = client
                .query(GetProjectSettingsQuery(projectId))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                this,
                Logger.Level.INFO,
                "Project settings retrieved.",
                null
            )

            // A missing project or settings object ends as an error, not as a disabled flag.
            val settings = response.data?.project?.settings
                ?: throw ApolloException("Invalid satisfaction flag")
            val isEnabled = settings.isSatisfactionSurveyEnabled

            ApiResponse.Success<Boolean>(isEnabled)
        } catch (exception: Exception) {
            when (exception) {
                is QuaviTroSDK.InvalidProjectIdException -> {
                    logForObject(
                        this,
                        Logger.Level.WARNING,
                        "No projectId is defined. Satisfaction falls back to disabled.",
                        null
                    )
                }
                is ApolloException -> {
                    logForObject(
                        this,
                        Logger.Level.ERROR,
                        "API error retrieving project settings",
                        exception
                    )
                }
                else -> {
                    logForObject(
                        this,
                        Logger.Level.ERROR,
                        "Unknown error while retrieving project settings",
                        exception
                    )
                }
            }
            ApiResponse.Error(exception)
        }

    /**
     * Chooses between the targeting rule query and the plain visitor query, both fixed at 40 for
     * the conversationPage argument. A null cursor becomes Optional.Absent, so that variable is
     * omitted from the request. A malformed targetingRuleId throws from UUID.fromString here,
     * outside the called method's try.
     */
    suspend fun retrieveVisitorMessagesByRuleId(
        targetingRuleId: String?,
        cursor: String?
    ): ApiResponse<Map<String, PaginatedPastConversation?>> =
        if (targetingRuleId != null) {
            retrieveTargetingRuleVisitorMessages(UUID.fromString(targetingRuleId), 40, Optional.presentIfNotNull(cursor))
        } else {
            retrieveVisitorMessages(40, Optional.presentIfNotNull(cursor))
        }

    /**
     * Registers the stored push token with the server. The second mutation argument is
     * Optional.Absent, so that variable is left out of the request.
     */
    suspend fun registerPushToken(): ApiResponse<Unit> =
        try {
            val safePushToken = PreferencesAccessor.readPreference("com.quavitro.conversation.sdk.pushToken", "", false)
            checkNotEmpty(safePushToken, "pushToken")

            val response = client
                .mutation(RegisterPushTokenMutation(safePushToken, Optional.Absent))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                this,
                Logger.Level.VERBOSE,
                "Register push token succeeded.",
                null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error registering the push token",
                apolloException
            )
            ApiResponse.Error(apolloException)
        }

    /**
     * Reports a finished transaction. Its id, date, amount and currency are copied into
     * SDKTransactionInput in the constructor's positional order, so changing that order changes
     * which field the server receives.
     */
    suspend fun registerTransaction(transaction: Transaction): ApiResponse<Unit> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Registering transaction.",
                null
            )

            val response = client
                .mutation(RegisterConcludedTransactionMutation(
                    SDKTransactionInput(
                        transaction.id,
                        transaction.date,
                        transaction.amount,
                        transaction.currency
                    )
                ))
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                    this,
                    Logger.Level.INFO,
                    "Transaction registered.",
                    null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error registering the transaction",
                apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Gets a session token for the given authentication option and wraps it as JWT. Any exception
     * from the token methods, including checkNotEmpty failures and transport errors, is caught and
     * returned as Error. For the Secured option, the call does not return until the integrator
     * supplies a JWE.
     */
    suspend fun authenticateVisitor(
        projectId: Int,
        option: AuthenticationOption,
        visitorId: String
    ): ApiResponse<JWT> =
        try {
            // The when is used as an expression without an else, so it must cover every
            // AuthenticationOption subtype; a new subtype needs its own branch here.
            val token = when (option) {
                is AuthenticationOption.Anonymous ->
                    getAnonymousToken(visitorId, projectId)
                is AuthenticationOption.Simple ->
                    getSimpleToken(option.userId, visitorId, projectId)
                is AuthenticationOption.Secured ->
                    getSecuredToken(projectId, option.jweProvider, visitorId)
            }
            // A null, empty or whitespace-only token becomes InvalidJwtException. This case is
            // returned without logging.
            if (token.isNullOrBlank()) {
                ApiResponse.Error(QuaviTroSDK.InvalidJwtException())
            } else {
                ApiResponse.Success(JWT(token))
            }
        } catch (exception: Exception) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error requesting the visitor token",
                exception
            )
            ApiResponse.Error(exception)
        }


    /**
     * Creates or fetches the chat conversation for a targeting rule in the current language. The
     * mutation's payload is not read; only GraphQL errors cause Error.
     */
    suspend fun createChatConversation(targetingRuleId: String): ApiResponse<Unit> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Creating remote chat conversation",
                null
            )

            // An empty id fails here with "Empty parameter Targeting Rule UUID" before
            // UUID.fromString would see it.
            checkNotEmpty(targetingRuleId, "Targeting Rule UUID")

            val response = client
                .mutation(
                    CreateChatConversationMutation(
                        UUID.fromString(targetingRuleId),
                        language
                    )
                )
                .execute()

            response.errors?.let {
                throw ApolloException(it.first().message)
            }

            logForObject(
                    this,
                    Logger.Level.INFO,
                    "Conversation created/retrieved",
                    null
            )

            ApiResponse.EmptySuccess
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error creating the chat conversation",
                apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Returns video credentials for an existing conversation. The mutation takes no arguments.
     * conversationId is only checked for blankness and copied into the result, and appId becomes
     * correlationToken.
     */
    suspend fun getVideoConversationCredentials(
        conversationId: String,
        appId: String?
    ): ApiResponse<VideoCredentials> =
            try {
                logForObject(
                    this,
                    Logger.Level.INFO,
                    "Creating remote video conversation",
                    null
                )

                checkNotEmpty(conversationId, "Conversation id")

                val response = client
                    .mutation(
                        GetVideoConversationCredentialsMutation()
                    )
                    .execute()

                // Failure is judged only by the token: a null token ends as Error, whatever
                // response.errors holds.
                val token = response.data?.visitorVideoToken?.visitorVideoToken
                    ?: throw ApolloException("Empty video token")

                ApiResponse.Success(
                    VideoCredentials(
                        token = token,
                        conversationId = conversationId,
                        correlationToken = appId
                    )
                )
            } catch (apolloException: ApolloException) {
                logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error fetching the video conversation credentials",
                    apolloException
                )

                ApiResponse.Error(apolloException)
            }

    /**
     * Creates a video conversation for a targeting rule and returns credentials built from the
     * same response. Both the video token and the new conversation id must be present, otherwise
     * Error. correlationToken is always null on this path.
     */
    suspend fun createVideoConversation(targetingRuleId: String): ApiResponse<VideoCredentials> =
        try {
            logForObject(
                this,
                Logger.Level.INFO,
                "Creating remote video conversation",
                null
            )

            checkNotEmpty(targetingRuleId, "Targeting Rule UUID")

            val response = client
                .mutation(
                    CreateVideoConversationMutation(
                        UUID.fromString(targetingRuleId),
                        language
                    )
                )
                .execute()

            val token = response.data?.visitorVideoToken?.visitorVideoToken
                ?: throw ApolloException("Empty video token")

            val conversationId = response.data?.conversationCreate?.conversation?.id?.toString()
                ?: throw ApolloException("Empty conversation id")

            ApiResponse.Success(
                    VideoCredentials(
                            token = token,
                            conversationId = conversationId,
                            correlationToken = null
                    )
            )
        } catch (apolloException: ApolloException) {
            logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error creating the video conversation",
                    apolloException
            )

            ApiResponse.Error(apolloException)
        }

    /**
     * Fires a targeting rule for a visitor. The result is true only when the response names the
     * triggered rule's id. false means the call completed without errors but no rule came back.
     */
    suspend fun triggerTargetingRule(
        visitorId: UUID,
        targetingRule: TargetingRule
    ): ApiResponse<Boolean> =
            try {
                logForObject(
                    this,
                    Logger.Level.INFO,
                    "Triggering targeting rule",
                    null
                )

                // The string id is checked, but the mutation below sends targetingRule.uuid.
                checkNotEmpty(targetingRule.id, "Targeting Rule UUID")

                val response = client
                        .mutation(TriggerTargetingRuleMutation(targetingRule.uuid, visitorId, language,
                            targetingRule.conversationChannel.toApiChannel()))
                        .execute()

                response.errors?.let {
                    throw ApolloException(it.first().message)
                }

                logForObject(
                    this,
                    Logger.Level.INFO,
                    "Targeting rule trigger succeeded.",
                    null
                )

                val id = response.data?.targetingRuleTrigger?.targetingRule?.id

                ApiResponse.Success(id != null)
            } catch (apolloException: ApolloException) {
                logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error triggering the targeting rule",
                    apolloException
                )

                ApiResponse.Error(apolloException)
            }

    /**
     * Runs every data query and mutation in this class.
     */
    lateinit var client: ApolloClient
    /**
     * Used only by getSecuredToken, getAnonymousToken and getSimpleToken.
     */
    lateinit var authClient: ApolloClient

    /**
     * Builds an Apollo client for the current environment. When [withAuthTokenHandling] is set,
     * the requests carry the visitor token and refresh it when needed.
     */
    fun createApolloClient(withAuthTokenHandling: Boolean): ApolloClient {
        // OkHttp runs application interceptors in the order they are added. Preview and version
        // headers are added first, the token interceptors next when requested, and logging last,
        // so logging sees the final request.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AddPreviewInterceptor())
            .addInterceptor(AddVersionInterceptor())

        if (withAuthTokenHandling) {
            okHttpClient
                .addInterceptor(AddTokenInterceptor())
                .addInterceptor(RefreshTokenInterceptor())
        }

        // Level NONE makes this interceptor log nothing; raise the level to see HTTP traffic.
        okHttpClient.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })

        // The adapters map the schema's DateTime, URL and UUID scalars, which is why operations
        // here take java.util.UUID arguments directly.
        val apolloClient = ApolloClient.Builder()
            .serverUrl(environment.graphqlUrl)
            .okHttpClient(okHttpClient.build())
            .addCustomScalarAdapter(com.quavitro.conversation.sdk.type.DateTime.type, ApolloDateAdapter())
            .addCustomScalarAdapter(com.quavitro.conversation.sdk.type.URL.type, ApolloURLAdapter())
            .addCustomScalarAdapter(com.quavitro.conversation.sdk.type.UUID.type, ApolloUUIDAdapter())
            .build()
        return apolloClient
    }

    /**
     * Asks the integrator for a JWE, then exchanges it for a session token. suspendCoroutine keeps
     * this call suspended until the callback resumes the continuation, so a provider that never
     * answers leaves authentication waiting.
     */
    suspend fun getSecuredToken(
        projectId: Int,
        jweProvider: AuthenticationOption.JWEProvider,
        visitorId: String
    ): String? {
        // Waits for the integrator to provide the JWE
        val jwe: String = suspendCoroutine { continuation ->
            jweProvider.onJWERequested(GraphQLApiJweCallback(continuation))
        }
        // A blank visitor id is sent as Optional.Absent, so the variable is left out; any other
        // value is sent as given. response.errors is not inspected here.
        val authVisitorResponse = authClient.mutation(
                AuthenticateSecuredVisitorMutation(projectId, jwe,
                    if (visitorId.isBlank()) Optional.Absent else Optional.Present(visitorId))
            )
            .execute()

        // Null if any level of the response is missing; authenticateVisitor turns that into
        // InvalidJwtException.
        return authVisitorResponse.data?.visitorAuthenticateFromCredentials?.visitorSessionToken?.accessToken
    }

    /**
     * Exchanges the project id, plus the visitor id when not blank, for a token with no user
     * identity. A missing field anywhere in the response yields null.
     */
    suspend fun getAnonymousToken(visitorId: String, projectId: Int): String? {
        val response = authClient.mutation(AuthenticateAnonymousVisitorMutation(projectId,
            if (visitorId.isBlank()) Optional.Absent else Optional.Present(visitorId))
        ).execute()
        return response.data?.visitorAuthenticateAnonymously?.visitorSessionToken?.accessToken
    }

    /**
     * Authenticates with the integrator's user id. A blank userId throws ApolloException before
     * any request; authenticateVisitor's catch turns it into Error.
     */
    suspend fun getSimpleToken(userId: String, visitorId: String, projectId: Int): String? {
        checkNotEmpty(userId, "userId")

        val response = authClient.mutation(AuthenticateSimpleVisitorMutation(projectId, userId,
            if (visitorId.isBlank()) Optional.Absent else Optional.Present(visitorId))).execute()
        return response.data?.visitorAuthenticateFromCustomerUserId?.visitorSessionToken?.accessToken
    }


    /**
     * Fetches one page of the visitor's messages and of proactive bot messages for a targeting
     * rule, in the current language. Unlike retrieveVisitorMessages, response.errors is not
     * inspected, so a response carrying GraphQL errors still yields Success with whatever data
     * arrived.
     */
    suspend fun retrieveTargetingRuleVisitorMessages(
        id: UUID,
        conversationPage: Int,
        readCursor: Optional<String>
    ): ApiResponse<Map<String, PaginatedPastConversation?>> =
        try {
            logForObject(
                this,
                Logger.Level.INFO, "Retrieving visitor messages from targeting rule.", null
            )

            val visitorMessagesFromTargetingRuleCallback =
                VisitorMessagesFromTargetingRuleQuery(id, language, conversationPage, readCursor)
            val response = client.query(visitorMessagesFromTargetingRuleCallback).execute()

            try {
                if (response.data != null) {
                    logForObject(
                        this,
                        Logger.Level.INFO,
                        "Retrieve visitor messages succeeded.",
                        null
                    )
                }

                // Both conversations come from this one object; if it is null, both map values end
                // as null.
                val rawResults = response.data?.conversationsVisitorMessages

                val messages = rawResults?.messages?.visitorMessages
                var conversationVisitor: PaginatedPastConversation? = null
                // The first two checks follow from messages being non-null; a null at any level
                // leaves conversationVisitor null.
                if (rawResults != null && rawResults.messages != null && messages != null) {
                    conversationVisitor =
                        messages.toPaginatedPastConversation()
                }

                var conversationBot: PaginatedPastConversation? = null
                // Proactive bot messages are converted separately, so one list can be present
                // while the other is null.
                val rawResultsBot = rawResults?.proactiveBotMessages?.visitorMessages
                if (rawResults != null && rawResults.proactiveBotMessages != null && rawResultsBot != null) {
                    conversationBot = rawResultsBot.toPaginatedPastConversation()
                }

                // Both keys are always present, and either value may be null, so callers have to
                // check each value instead of checking for the key.
                val results = mapOf(
                    "VISITOR_CONVERSATION" to conversationVisitor,
                    "PROACTIVE_CONVERSATION" to conversationBot
                )
                ApiResponse.Success(results)
            } catch (apolloException: ApolloException) {
                logForObject(
                    this,
                    Logger.Level.ERROR,
                    "API error retrieving visitor messages from targeting rule",
                    apolloException
                )
                ApiResponse.Error(apolloException)
            }
        } catch (apolloException: ApolloException) {
            logForObject(
                this,
                Logger.Level.ERROR,
                "API error retrieving visitor messages from targeting rule",
                apolloException
            )
            ApiResponse.Error(apolloException)
        }

    companion object {
        @JvmStatic
        fun checkNotEmpty(value: String?, name: String) {
            if (value.isNullOrBlank()) {
                throw ApolloException("Empty parameter $name")
            }
        }
    }

}
