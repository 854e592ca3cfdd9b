/*
 * Checks each remote repository of the data layer against the shared bank server. JUnit makes a
 * new test instance per test, so each test gets a fresh DataLayerTestKit with empty storage. Every
 * test first calls registeredUser, whose saved token the bearer client then sends. It then builds
 * repositories directly from the kit's clients and base paths, and checks either their answer or
 * the server's records. Sensitive actions go through plain-client services with an action token
 * from actionToken. Repositories return either Result or DataResult, and each assertion casts to
 * the type its repository returns.
 */
package com.webank.data

import bankapi.BankApiServer
import com.webank.core.model.Result
import com.webank.data.account.balance.BalanceRemoteRepository
import com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl
import com.webank.data.account.livechat.LiveChatTokenRemoteRepository
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.account.tpp.TPPConsentApiService
import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.account.tpp.TPPConsentStatusRequest
import com.webank.data.authentication.debug.DebugApiService
import com.webank.data.authentication.debug.DebugRepositoryImpl
import com.webank.data.authentication.debug.JwtTokenApiService
import com.webank.data.card.PushNotificationDto
import com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository
import com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl
import com.webank.data.card.transaction.list.TransactionCardRemoteRepository
import com.webank.data.card.transaction.notification.PushNotificationApiService
import com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository
import com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository
import com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository
import com.webank.data.customer.CustomerApiService
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.customer.PatchSCARequestDto
import com.webank.data.document.DocumentApiService
import com.webank.data.document.DocumentRemoteRepositoryImpl
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.data.savings.TimelineEventsSavingsRemoteRepository
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.card.CardActionsApiService
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository
import com.webank.data.card.cardcontent.utils.HtmlParser
import com.webank.data.card.lock.LockCardRemoteRepository
import com.webank.data.card.unlock.UnLockCardRemoteRepository
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.data.savings.SavingCacheDataSource
import com.webank.data.savings.SavingsApiService
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.repo.payment.model.InternalAccountType
import com.webank.repo.payment.model.TransferAmount
import com.webank.repo.payment.model.TransferRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import org.robolectric.RobolectricTestRunner
import com.webank.utils.model.Result as DataResult

/** Each repository of the data layer calls the bank API stand-in and gets its answer back. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesReachStandInTest {

    /**
     * A new kit for each test, while the server behind it stays shared for the whole run.
     */
    private val kit = DataLayerTestKit()
    private val bankAccountBase = "api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    private val paymentBase = "ncp-payments.bank.example/api/v1/"
    private val cardBase = "apis.bank.example/ncp-cards/ncp-cards-bff/"
    private val savingsBase = "api-savings.bank.example/savings-mobile-app-api/"
    private val acquisitionBase = "api-customer-acquisition.bank.example/"
    /**
     * Built on acquisitionBase, so the two differ only by the access-management segment.
     */
    private val accessManagementBase = acquisitionBase + "access-management/"

    /**
     * Authenticates with the passcode that registeredUser registers by default, for one scope and
     * body. The body carries the same values as the request it authorises. The cast throws,
     * failing the test, when the answer is not a success.
     */
    private suspend fun actionToken(scope: String, body: Map<String, String>) =
        (kit.authentication.authenticate(false, "482915", scope, body) as Result.Success).data.accessToken

    /**
     * Returns the first current account of whoever registered last in this kit, because the bearer
     * client sends that user's token.
     */
    private suspend fun currentAccountId() =
        ((BankAccountRemoteRepository(kit.bearerService<BankAccountService>(bankAccountBase), kit.requestManager)
            .retrieveCurrentAccounts()) as DataResult.Success).data.accountList.first().id

    @Test
    fun `accounts and balance come from the user's current account`() = runBlocking {
        kit.registeredUser()
        val balance = BalanceRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager).retrieveBalance(currentAccountId())
        // A newly registered user's current account holds 1500.00 on the server.
        assertEquals("1500.00", (balance as DataResult.Success).data.amount)
    }

    @Test
    fun `a transfer to a beneficiary added with SCA moves the money between the two accounts`() = runBlocking {
        // The receiver registers first. The second registeredUser call replaces the kit's local
        // user and token, so every later call in this test acts as the sender.
        val receiverEmail = kit.registeredUser()
        val receiverIban = kit.server.userByEmail(receiverEmail)!!.accounts.first().iban
        kit.registeredUser()
        val payments = PaymentRepositoryImpl(kit.bearerService<PaymentApiService>(paymentBase), kit.apiRequester, kit.store)
        // Adding a beneficiary is sensitive: it goes through the plain client, with an
        // ADD_BENEFICIARY action token for the same name and IBAN that it sends.
        val sensitive = SensitivePaymentRepositoryImpl(kit.plainService<SensitivePaymentApiService>(paymentBase), kit.apiRequester, kit.store, kit.gson)

        val fields = mapOf("name" to "Lucie Bernard", "iban" to receiverIban)
        val beneficiary = sensitive.addBeneficiary(actionToken("ADD_BENEFICIARY", fields), fields)
        assertTrue(beneficiary is Result.Success)

        // Only the current account is picked, as internal accounts may hold other types.
        val sender = (payments.getInternalAccounts() as Result.Success).data.first { it.type == InternalAccountType.CURRENT_ACCOUNT }
        val transfer = payments.createTransfer(
            TransferRequest(TransferAmount("100.00", "EUR"), "2000-01-01", sender.id, receiverIban, "Lucie Bernard", null, "Loyer")
        )
        assertTrue(transfer is Result.Success)

        val after = (payments.getInternalAccounts() as Result.Success).data.first { it.id == sender.id }
        // Both accounts start at 1500.00. The sender is left with 1500 − 100 = 1400.00.
        assertEquals("1400.00", after.balance?.amount)
        // The receiver gets 1500 + 100 = 1600.00. This is read from the server's record, because
        // the kit is now logged in as the sender.
        assertEquals("1600.00", kit.server.userByEmail(receiverEmail)!!.accounts.first().balance.toPlainString())
    }

    @Test
    fun `a card locks, unlocks with SCA and shows its details from the card pages`() = runBlocking {
        kit.registeredUser()
        // The card is found through the current account's cards with status VALID.
        val cardId = (kit.bearerService<CardActionsApiService>(cardBase).getCardStatus(currentAccountId(), "VALID")).cards.first().id
        // Locking goes through the bearer client with no action token, whereas unlocking below
        // needs an UNLOCK_CARD token for the same card id.
        assertTrue(LockCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager).lockCard(cardId) is DataResult.Success)

        val sensitiveApi = kit.plainService<SensitiveCardApiService>(cardBase)
        val unlocked = UnLockCardRemoteRepository(sensitiveApi, kit.requestManager).unLockCard(cardId, actionToken("UNLOCK_CARD", mapOf("cardId" to cardId)))
        assertTrue(unlocked is DataResult.Success)

        val details = SensitiveDataCardRemoteRepository(sensitiveApi, kit.requestManager, HtmlParser())
            .getSensitiveDataCard(cardId, actionToken("CARD_DETAILS", mapOf("cardId" to cardId))) as DataResult.Success
        // The returned card number is checked only for its shape: four groups of four digits with
        // a fixed first group. The CVV is checked to be three characters long.
        assertTrue(details.data.panIframe.matches(Regex("4974 \\d{4} \\d{4} \\d{4}")))
        assertEquals(3, details.data.cvvIframe.length)
    }

    @Test
    fun `opening a savings account takes the first deposit from the current account`() = runBlocking {
        kit.registeredUser()
        // The literal equals savingsBase.
        val savings = SavingsRepositoryImpl(kit.bearerService<SavingsApiService>("api-savings.bank.example/savings-mobile-app-api/"), kit.requestManager, SavingCacheDataSource(), kit.store)

        assertTrue(savings.openSavingsAccount("LIVRET_A", 100.0, "EUR") is DataResult.Success)

        // single() requires exactly one livret. The new user has no other, so this is the one just
        // opened with 100.0.
        val livret = (savings.getSavingsAccountsList() as DataResult.Success).data.livrets.single()
        assertEquals("LIVRET_A", livret.type)
        assertEquals("100.00", livret.livretBalanceDto?.amount)
    }

    @Test
    fun `both timelines show the first deposit into a new savings account, and its detail comes back`() = runBlocking {
        kit.registeredUser()
        val savings = SavingsRepositoryImpl(kit.bearerService<SavingsApiService>(savingsBase), kit.requestManager, SavingCacheDataSource(), kit.store)
        savings.openSavingsAccount("LDDS", 40.0, "EUR")
        val accountId = currentAccountId()

        val accountTimeline = TimelineEventsRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager)
        // A new user's current account has no other event, so the only entry is the −40.00 debit
        // for the LDDS opening.
        val debit = (accountTimeline.retrieveTimelineEvents(accountId, null, "Europe/Paris") as DataResult.Success).data.timelineEvents.single()
        assertEquals("-40.00", debit.transaction?.localAmountAndCurrency?.amount)
        val detail = accountTimeline.retrieveTransactionDetail(accountId, debit.id, "Europe/Paris") as DataResult.Success
        // The detail is looked up by the event id that the timeline returned.
        assertEquals("LDDS", detail.data.label)

        val livretId = (savings.getSavingsAccountsList() as DataResult.Success).data.livrets.single().id
        val credit = TimelineEventsSavingsRemoteRepository(kit.requestManager, kit.bearerService(savingsBase))
            .retrieveTimelineEvents(livretId, null, "Europe/Paris") as DataResult.Success
        // The same 40.00 appears as a positive amount on the livret's own timeline.
        assertEquals("40.00", credit.data.timelineEvents.single().transaction?.localAmountAndCurrency?.amount)
    }

    @Test
    fun `the customer's details, the live-chat token, documents, communes and TPP consents come from their services`() = runBlocking {
        val email = kit.registeredUser()
        // The customer is addressed as "self", so the server answers for the user whose token is
        // sent.
        val customers = CustomerRemoteRepository(kit.requestManager, kit.bearerService<CustomerApiService>(acquisitionBase + "customer/"))
        assertEquals(email, (customers.getPersonalDetails("self") as DataResult.Success).data.contact.email)
        val newEmail = "moved-$email"
        // The UPDATE_EMAIL action token's body holds the same new address that the patch sends.
        val patched = customers.patchSCAData(actionToken("UPDATE_EMAIL", mapOf("email" to newEmail)), "self", PatchSCARequestDto(email = newEmail))
        assertEquals(newEmail, (patched as DataResult.Success).data.contact.email)

        val token = LiveChatTokenRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager).retrieveToken()
        assertEquals(3, (token as DataResult.Success).data.jwe.split('.').size)

        val document = DocumentRemoteRepositoryImpl(kit.apiRequester, kit.bearerService<DocumentApiService>(acquisitionBase + "document/")).downloadDocument("SIGNED_CONTRACT")
        assertEquals("SIGNED_CONTRACT", (document as Result.Success).data.documentType.name)

        // The commune search goes through the plain client. For the prefix "Ly" it must return
        // exactly Lyon.
        assertEquals(listOf("Lyon"), GeoGovRemoteRepository(kit.plainService<GeoGovAPIService>("geo.api.gouv.fr/")).searchCommunes("Ly").map { it.nom })

        val consents = TPPConsentRemoteRepository(kit.requestManager, kit.bearerService<TPPConsentApiService>(accessManagementBase))
        // The consent is put on the server before the repository asks for it by id.
        kit.server.tppConsents["c-42"] = BankApiServer.TppConsent("Agrégateur", "INFORMATION")
        val consentId = (consents.retrieveTPPConsent("c-42") as DataResult.Success).data.consentId
        assertEquals("REJECTED", (consents.updateTPPConsentStatus(consentId, TPPConsentStatusRequest("REJECTED")) as DataResult.Success).data.status)
    }

    @Test
    fun `card transactions are listed, validated and refused, PIN and wallet provisioning answer with an action token`() = runBlocking {
        val user = kit.server.userByEmail(kit.registeredUser())!!
        // Two card payments waiting for validation are seeded on the user's record, and the fetch
        // below must return both.
        user.cardPayments += listOf(BankApiServer.CardPayment("tx-1", "Librairie", BigDecimal("12.50")), BankApiServer.CardPayment("tx-2", "Voyages", BigDecimal("840.00")))
        val cardId = (kit.bearerService<CardActionsApiService>(cardBase).getCardStatus(currentAccountId(), "VALID")).cards.first().id
        val toValidate = TransactionCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager).fetchTransaction(user.uuid)
        assertEquals(2, (toValidate as DataResult.Success).data.transactions.size)
        val sensitiveApi = kit.plainService<SensitiveCardApiService>(cardBase)
        // Validating goes through the sensitive service with an action token for tx-1. Refusing
        // tx-2 goes through the bearer client without one.
        val validated = ValidateTransactionRemoteRepository(sensitiveApi, kit.requestManager).validateTransaction("tx-1", actionToken("VALIDATE_TRANSACTION", mapOf("transactionId" to "tx-1")))
        assertEquals("tx-1", (validated as DataResult.Success).data.transactionId)
        val refused = RefuseTransactionRemoteRepository(kit.bearerService(cardBase), kit.requestManager).refuseTransaction("tx-2")
        assertEquals("tx-2", (refused as DataResult.Success).data.transactionId)

        val pin = PinCodeRetrievalRemoteRepository(sensitiveApi, kit.requestManager).retrievePinCodeInApp(actionToken("PIN_IN_APP", mapOf("cardId" to cardId)))
        assertTrue((pin as DataResult.Success).data.token.isNotBlank())
        val opc = PushProvisioningRemoteRepositoryImpl(sensitiveApi, kit.requestManager).getOpc(cardId, actionToken("PUSH_PROVISIONING", mapOf("cardId" to cardId)))
        // The PIN and the wallet-provisioning data come back from action tokens scoped to this
        // card, and each answer must not be blank.
        assertTrue((opc as DataResult.Success).data.opc.isNotBlank())
    }

    @Test
    fun `the push token registers, a forced refresh renews the session and the debug switch logs in another user`() = runBlocking {
        val email = kit.registeredUser()
        val userUuid = kit.server.userByEmail(email)!!.uuid
        val registered = RegisterTokenRemoteRepository(kit.bearerService<PushNotificationApiService>("apis.bank.example/device/"), kit.requestManager)
            .registerToken(userUuid, PushNotificationDto("push-token", "2026-12-15T08:00:00Z", "ANDROID", "15"))
        // The server answers with the push token itself as the device id.
        assertEquals("push-token", (registered as DataResult.Success).data.deviceId)

        val before = kit.userTokens.getUserToken()!!.accessToken
        // The refresh runs through the kit's refresher, which calls the plain client's authApi,
        // and must yield a new access token.
        val refreshed = RefreshTokenRepositoryImpl(kit.refresher).refreshToken() as Result.Success
        assertTrue(refreshed.data.accessToken != before)

        val debug = DebugRepositoryImpl(kit.plainService<DebugApiService>(accessManagementBase), kit.plainService<JwtTokenApiService>("api-best-neobank-account.rec.bank.example/best-neobank-testing-tool/"),
            kit.deviceId, kit.apiRequester, kit.scaKeys)
        // Switching user takes the e-mail and passcode of the registered user, and the answer
        // names that same e-mail.
        assertEquals(email, (debug.switchUser(email, "482915") as Result.Success).data.userEmail)
    }
}
