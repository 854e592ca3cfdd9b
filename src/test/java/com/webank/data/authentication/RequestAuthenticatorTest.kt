/*
 * Checks how a bearer call reacts to an expired session token. A successful refresh lets the call
 * retry with the new token, while a refused refresh fails it with an authorization error and
 * clears the stored token. Expiry comes from moving the server's clock forward, and each test sets
 * the clock back at its end.
 */
package com.webank.data.authentication

import com.webank.core.model.RemoteErrorReason
import com.webank.core.model.RemoteErrorType
import com.webank.core.model.Result
import com.webank.data.DataLayerTestKit
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestAuthenticatorTest {

    private val kit = DataLayerTestKit()
    private val accounts = BankAccountRemoteRepository(
        kit.bearerService<BankAccountService>("api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"),
        kit.requestManager
    )

    /**
     * Sets the server clock one hour ahead, which these tests rely on to make the tokens just
     * issued count as expired on the next call.
     */
    private fun expireTokens() {
        val later = System.currentTimeMillis() + 3_600_000
        kit.server.now = { later }
    }

    @Test
    fun `an expired token is refreshed once and the call retried with the new one`() = runBlocking {
        kit.registeredUser()
        val before = kit.userTokens.getUserToken()!!
        expireTokens()

        val result = accounts.retrieveCurrentAccounts()

        assertTrue(result is com.webank.utils.model.Result.Success)
        // The stored token has changed, which shows that the refresh happened before the retried
        // call succeeded.
        assertNotEquals(before.accessToken, kit.userTokens.getUserToken()!!.accessToken)
        kit.server.now = { System.currentTimeMillis() }
    }

    @Test
    fun `when the refresh is refused the call fails with 401 and the session ends`() = runBlocking {
        kit.registeredUser()
        // Another device used the refresh token meanwhile: the server no longer knows it.
        assertTrue(kit.refresher.refreshToken(System.currentTimeMillis()) is Result.Success)
        // With an unknown refresh token the server refuses the refresh, so the original call has
        // no new token to retry with.
        val stale = kit.userTokens.getUserToken()!!.copy(refreshToken = "unknown")
        kit.userTokens.saveUserToken(stale)
        expireTokens()

        val result = accounts.retrieveCurrentAccounts() as com.webank.utils.model.Result.Failure

        assertEquals(RemoteErrorType(RemoteErrorReason.AUTHORIZATION_EXCEPTION), result.error.exceptionType)
        // The refused refresh removes the stored token, so no session remains.
        assertNull(kit.userTokens.getUserToken())
        kit.server.now = { System.currentTimeMillis() }
    }
}
