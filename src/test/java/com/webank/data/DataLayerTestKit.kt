/*
 * Builds the app's data layer by hand for repository tests, all pointed at one BankApiServer
 * shared across the run. Fields initialise in declaration order, so each one uses only those above
 * it. The plain client's access-management services feed the token refresher, and the bearer
 * client's authenticator uses that refresher. The bearer client's interceptor reads the same
 * UserTokenRepositoryImpl that registeredUser fills. A test calls registeredUser first, then
 * builds its services with bearerService or plainService.
 */
package com.webank.data

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import bankapi.BankApiServer
import com.webank.core.AppLogger
import com.webank.data.authentication.core.AuthenticationApiService
import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.data.authentication.interceptor.AuthenticationInterceptor
import com.webank.data.authentication.interceptor.RequestAuthenticator
import com.webank.data.authentication.sca.SCAConfig
import com.webank.data.authentication.sca.SCAKeyRepositoryImpl
import com.webank.data.authentication.token.TokenRefresherImpl
import com.webank.data.authentication.token.UserTokenRepositoryImpl
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.apirequester.ApiRequesterImpl
import com.webank.data.core.device.DeviceIdRepositoryImpl
import com.webank.data.core.http.createService
import com.webank.data.core.store.StoreDataSourceImpl
import com.webank.data.core.store.StoreSecuredDataSourceImpl
import com.webank.data.user.UserApiService
import com.webank.data.user.UserRepositoryImpl
import com.webank.data.user.local.LocalUserRepositoryImpl
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.utils.session.SessionTimerHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import keystore.AndroidKeyStoreProvider

/**
 * The data layer put together as the app's component does: the bank API stand-in on this machine,
 * the keystore stand-in, plain client (K) for access management and bearer client (B) with the
 * authenticator for the rest.
 */
class DataLayerTestKit {
    /**
     * The keystore provider is installed as the first field initialises, before any repository
     * below is built.
     */
    val server = sharedServer.also { AndroidKeyStoreProvider.install() }
    val context: Context = ApplicationProvider.getApplicationContext()
    val gson = Gson()
    /** Logs go nowhere here: no test reads them. */
    val logger = object : AppLogger {
        override fun logDebug(message: String, vararg args: Any) = Unit
        override fun logInfo(message: String, vararg args: Any) = Unit
        override fun logWarning(message: String, vararg args: Any) = Unit
        override fun logWarningWithArgs(message: String, args: Array<out Any?>, throwable: Exception) = Unit
        override fun logError(message: String, throwable: Throwable) = Unit
        override fun logErrorWithArgs(message: String, args: Array<out Any?>, throwable: Exception) = Unit
        override fun logVerbose(message: String, vararg args: Any) = Unit
        override fun logThrowable(message: String, throwable: Throwable) = Unit
        override fun logFormatted(tag: String, format: String, vararg args: Any) = Unit
        override fun reportException(exception: Throwable) = Unit
        override fun flush() = Unit
    }
    val session = SessionTimerHandlerImpl()
    val converter: GsonConverterFactory = GsonConverterFactory.create(gson)
    /**
     * A random file name gives each kit empty preferences, so no device id, local user or token
     * carries over from another kit in the same run.
     */
    val secured = StoreSecuredDataSourceImpl(context.getSharedPreferences("AppDataPref-" + UUID.randomUUID(), Context.MODE_PRIVATE))
    /**
     * A random DataStore file as well, for the same reason as the secured preferences.
     */
    val store = StoreDataSourceImpl(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("store-" + UUID.randomUUID()) })
    /**
     * deviceId and localUser both keep their data in the same secured preferences.
     */
    val deviceId = DeviceIdRepositoryImpl(secured)
    val localUser = LocalUserRepositoryImpl(secured, gson, logger)
    /**
     * One token store, shared by the interceptor, the refresher and registeredUser, so a saved or
     * refreshed token is what the next bearer request sends.
     */
    val userTokens = UserTokenRepositoryImpl()
    val apiRequester = ApiRequesterImpl(gson, session)
    val requestManager = ApiRequestManager(gson, session)

    /** The flags the app reads here, as the remote configuration's defaults give them. */
    val featureFlags = object : FeatureFlagsRepository {
        override fun observeRemoteConfig(): Flow<Long> = flowOf(5L)
        override fun getStringFlag(key: String): Flow<String> = flowOf("")
        // True only for this one key. Every other flag reads false and every string flag reads
        // empty.
        override fun getFeatureFlag(key: String): Flow<Boolean> = flowOf(key == "IS_JWT_IAT_EXP_ACTIVE")
        override fun fetchAndActivateRemoteConfig(): Flow<Boolean> = flowOf(true)
    }

    val scaKeys = SCAKeyRepositoryImpl(SCAConfig(), deviceId, featureFlags, logger)

    /**
     * Puts the service's host and base path after the server's own URL. For example,
     * url("geo.api.gouv.fr/") gives the base URL, then "/geo.api.gouv.fr/".
     */
    fun url(hostAndBase: String) = server.baseUrl + "/" + hostAndBase

    val accessManagementUrl = url("api-customer-acquisition.bank.example/access-management/")
    /**
     * Carries no token interceptor or authenticator. So login, registration and refresh calls
     * through authApi send no bearer header and never reach RequestAuthenticator.
     */
    val plainClient: OkHttpClient = OkHttpClient()
    val authApi: AuthenticationApiService = plainClient.createService(accessManagementUrl, converter, AuthenticationApiService::class.java)
    val userApi: UserApiService = plainClient.createService(accessManagementUrl, converter, UserApiService::class.java)

    /**
     * The refresher calls authApi on the plain client and writes the renewed token into
     * userTokens.
     */
    val refresher = TokenRefresherImpl(gson, authApi, localUser, deviceId, userTokens, logger, session)
    /**
     * The interceptor adds the saved token to each request. OkHttp calls the authenticator when a
     * response comes back 401, which lets the refresher renew the token.
     */
    val bearerClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor(userTokens))
        .authenticator(RequestAuthenticator(refresher, logger))
        .build()

    val authentication = AuthenticationRepositoryImpl(authApi, apiRequester, localUser, deviceId, store, userTokens, scaKeys)
    val users = UserRepositoryImpl(userApi, localUser, deviceId, apiRequester, scaKeys)

    /**
     * Inline and reified, so S's class is known at the call, e.g.
     * bearerService<BankAccountService>(base).
     */
    inline fun <reified S> bearerService(hostAndBase: String): S = bearerClient.createService(url(hostAndBase), converter, S::class.java)

    inline fun <reified S> plainService(hostAndBase: String): S = plainClient.createService(url(hostAndBase), converter, S::class.java)

    /** Creates a user, verifies the email and registers this device with a passcode, as onboarding does. */
    suspend fun registeredUser(passcode: String = "482915"): String {
        // A random address per call, so repeated registrations on the shared server never meet an
        // existing user.
        val email = "user-${UUID.randomUUID()}@mail.example"
        val created = users.createUser(email, "BASIC") as com.webank.core.model.Result.Success
        // The user's UUID is stored before verifying and registering, which read the local user.
        localUser.setUserUuid(created.data.userUuid)
        // The verification token is read straight from the server's user record for this e-mail.
        users.verifyEmail(server.userByEmail(email)!!.verificationToken)
        val token = authentication.registerUser(false, passcode, listOf(SecurityQuestion("Q1", "Lyon"))) as com.webank.core.model.Result.Success
        // Saving the token is what lets later bearer-client calls pass as this user. A second call
        // replaces it, so the latest registered user is the one logged in.
        userTokens.saveUserToken(token.data)
        return email
    }

    /**
     * The lazy server starts on the first kit and every later kit in the JVM reuses it. The test
     * users are told apart by their random e-mails.
     */
    companion object {
        /** One bank per test run, as one backend serves every install of the app. */
        val sharedServer: BankApiServer by lazy { BankApiServer().start() }
    }
}
