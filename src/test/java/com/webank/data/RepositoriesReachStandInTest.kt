package com.webank.data

import com.webank.core.model.Result
import com.webank.data.account.balance.BalanceRemoteRepository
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
import org.robolectric.RobolectricTestRunner
import com.webank.utils.model.Result as DataResult

/** Each repository of the data layer calls the bank API stand-in and gets its answer back. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesReachStandInTest {

    private val kit = DataLayerTestKit()
    private val bankAccountBase = "api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"
    private val paymentBase = "ncp-payments.bank.example/api/v1/"
    private val cardBase = "apis.bank.example/ncp-cards/ncp-cards-bff/"

    private suspend fun actionToken(scope: String, body: Map<String, String>) =
        (kit.authentication.authenticate(false, "482915", scope, body) as Result.Success).data.accessToken

    private suspend fun currentAccountId() =
        ((BankAccountRemoteRepository(kit.bearerService<BankAccountService>(bankAccountBase), kit.requestManager)
            .retrieveCurrentAccounts()) as DataResult.Success).data.accountList.first().id

    @Test
    fun `accounts and balance come from the user's current account`() = runBlocking {
        kit.registeredUser()
        val balance = BalanceRemoteRepository(kit.bearerService(bankAccountBase), kit.requestManager).retrieveBalance(currentAccountId())
        assertEquals("1500.00", (balance as DataResult.Success).data.amount)
    }

    @Test
    fun `a transfer to a beneficiary added with SCA moves the money between the two accounts`() = runBlocking {
        val receiverEmail = kit.registeredUser()
        val receiverIban = kit.server.userByEmail(receiverEmail)!!.accounts.first().iban
        kit.registeredUser()
        val payments = PaymentRepositoryImpl(kit.bearerService<PaymentApiService>(paymentBase), kit.apiRequester, kit.store)
        val sensitive = SensitivePaymentRepositoryImpl(kit.plainService<SensitivePaymentApiService>(paymentBase), kit.apiRequester, kit.store, kit.gson)

        val fields = mapOf("name" to "Lucie Bernard", "iban" to receiverIban)
        val beneficiary = sensitive.addBeneficiary(actionToken("ADD_BENEFICIARY", fields), fields)
        assertTrue(beneficiary is Result.Success)

        val sender = (payments.getInternalAccounts() as Result.Success).data.first { it.type == InternalAccountType.CURRENT_ACCOUNT }
        val transfer = payments.createTransfer(
            TransferRequest(TransferAmount("100.00", "EUR"), "2000-01-01", sender.id, receiverIban, "Lucie Bernard", null, "Loyer")
        )
        assertTrue(transfer is Result.Success)

        val after = (payments.getInternalAccounts() as Result.Success).data.first { it.id == sender.id }
        assertEquals("1400.00", after.balance?.amount)
        assertEquals("1600.00", kit.server.userByEmail(receiverEmail)!!.accounts.first().balance.toPlainString())
    }

    @Test
    fun `a card locks, unlocks with SCA and shows its details from the card pages`() = runBlocking {
        kit.registeredUser()
        val cardId = (kit.bearerService<CardActionsApiService>(cardBase).getCardStatus(currentAccountId(), "VALID")).cards.first().id
        assertTrue(LockCardRemoteRepository(kit.bearerService(cardBase), kit.requestManager).lockCard(cardId) is DataResult.Success)

        val sensitiveApi = kit.plainService<SensitiveCardApiService>(cardBase)
        val unlocked = UnLockCardRemoteRepository(sensitiveApi, kit.requestManager).unLockCard(cardId, actionToken("UNLOCK_CARD", mapOf("cardId" to cardId)))
        assertTrue(unlocked is DataResult.Success)

        val details = SensitiveDataCardRemoteRepository(sensitiveApi, kit.requestManager, HtmlParser())
            .getSensitiveDataCard(cardId, actionToken("CARD_DETAILS", mapOf("cardId" to cardId))) as DataResult.Success
        assertTrue(details.data.panIframe.matches(Regex("4974 \\d{4} \\d{4} \\d{4}")))
        assertEquals(3, details.data.cvvIframe.length)
    }

    @Test
    fun `opening a savings account takes the first deposit from the current account`() = runBlocking {
        kit.registeredUser()
        val savings = SavingsRepositoryImpl(kit.bearerService<SavingsApiService>("api-savings.bank.example/savings-mobile-app-api/"), kit.requestManager, SavingCacheDataSource(), kit.store)

        assertTrue(savings.openSavingsAccount("LIVRET_A", 100.0, "EUR") is DataResult.Success)

        val livret = (savings.getSavingsAccountsList() as DataResult.Success).data.livrets.single()
        assertEquals("LIVRET_A", livret.type)
        assertEquals("100.00", livret.livretBalanceDto?.amount)
    }
}
