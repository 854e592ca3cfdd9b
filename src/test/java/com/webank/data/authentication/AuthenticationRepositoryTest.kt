/*
 * Tests the authentication repository through one DataLayerTestKit, which registers a user, serves
 * a local API and exposes the key-value store behind the repository. One test logs in with the
 * registered passcode and then with a wrong one, and checks the failure's error type and key.
 * Another shows that the card-details endpoint refuses the session token with HTTP 401 but accepts
 * the separate token that authenticate returns for that action and card. The last test reads and
 * writes the attempt counter, the blocked time and the biometric flag, partly by writing the store
 * directly. Each test body runs under runBlocking, so every repository call finishes before its
 * assertion.
 */
package com.webank.data.authentication

import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.data.DataLayerTestKit
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.card.SensitiveCardApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {

    /**
     * JUnit 4 builds a new test-class instance for each test, so each test gets its own kit, and
     * users, tokens and stored values do not carry from one test to the next.
     */
    private val kit = DataLayerTestKit()

    @Test
    fun `login with the passcode is signed with the device key and refused with a wrong passcode`() = runBlocking {
        // Both logins below are checked against this passcode, so the refused one must use a
        // different value.
        kit.registeredUser(passcode = "482915")

        val login = kit.authentication.loginUser(passcode = "482915", biometricsEnabled = false)
        assertTrue(login is Result.Success)

        // If the wrong passcode were accepted, the cast to Result.Failure would throw and fail the
        // test before the error fields are read.
        val refused = kit.authentication.loginUser(passcode = "111111", biometricsEnabled = false) as Result.Failure
        assertEquals(RemoteErrorType(RemoteErrorReason.AUTHORIZATION_EXCEPTION), refused.error.exceptionType)
        assertEquals("INVALID_PASSCODE", refused.error.key)
    }

    @Test
    fun `a sensitive call needs the action token that SCA signs for it`() = runBlocking {
        kit.registeredUser(passcode = "482915")
        val accounts = kit.bearerService<BankAccountService>("api-best-neobank-account.bank.example/best-neobank-mobile-app-api/")
        val cardService = kit.plainService<SensitiveCardApiService>("apis.bank.example/ncp-cards/ncp-cards-bff/")
        // The account id from the bearer-authenticated service picks out, among the server's
        // users, the one owning that account, and through it that user's first card.
        val accountId = accounts.retrieveCurrentAccount().accountList.first().id
        val cardId = kit.server.users.values.first { it.accounts.any { a -> a.id == accountId } }.cards.first().id

        // The session token alone is refused on a sensitive endpoint.
        val withSessionToken = runCatching { cardService.getCardConfidentialInformation(cardId, "Bearer " + kit.userTokens.getUserToken()!!.accessToken) }
        // runCatching keeps the HttpException so its status can be read; if the call succeeded
        // instead, exceptionOrNull gives null and the cast throws, which also fails the test.
        assertEquals(401, (withSessionToken.exceptionOrNull() as HttpException).code())

        // The action token is requested for the CARD_DETAILS action with the card id in the body,
        // and it must differ from the session token still held in userTokens.
        val action = kit.authentication.authenticate(biometricsEnabled = false, passcode = "482915", action = "CARD_DETAILS", body = mapOf("cardId" to cardId)) as Result.Success
        assertNotEquals(kit.userTokens.getUserToken()!!.accessToken, action.data.accessToken)
        val details = cardService.getCardConfidentialInformation(cardId, "Bearer " + action.data.accessToken)
        // The card number comes back as an iframe URL on the test server rather than as digits in
        // the response.
        assertTrue(details.panIframe.startsWith(kit.server.baseUrl))
    }

    @Test
    fun `failed attempts, blocked time and the biometric flag are kept in the store`() = runBlocking {
        val repository = kit.authentication
        // Before any increment the store holds no count, so the getter returns null, not zero;
        // after a reset it reads 0.
        assertEquals(null, repository.getAuthenticationAttempts())
        repository.incrementAuthenticationAttempts()
        repository.incrementAuthenticationAttempts()
        assertEquals(2, repository.getAuthenticationAttempts())
        repository.resetAuthenticationAttempts()
        assertEquals(0, repository.getAuthenticationAttempts())

        repository.setAuthenticationBlockedTime("2026-12-15T10:15:30")
        assertEquals("2026-12-15T10:15:30", repository.getAuthenticationBlockedTime())

        assertEquals(false, repository.isBiometricRegistrationEnabled())
        // The repository reads the flag from the biometric_registration key; a missing key reads
        // as false, both at the start and after removeValue.
        kit.store.putBoolean("biometric_registration", true)
        assertEquals(true, repository.isBiometricRegistrationEnabled())
        kit.store.removeValue("biometric_registration")
        assertEquals(false, repository.isBiometricRegistrationEnabled())
    }
}
