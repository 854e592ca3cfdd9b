/*
 * Checks that the credit-insurance partner repository returns the signed-in customer's eligibility
 * from the kit's server.
 */
package com.webank.data.credit

import com.webank.core.model.Result
import com.webank.data.DataLayerTestKit
import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditPartnerRepositoryTest {

    private val kit = DataLayerTestKit()

    @Test
    fun `the credit partner answers the customer's eligibility`() = runBlocking {
        kit.registeredUser()
        // Besides the service and the requester, the repository needs the local user and the
        // stored tokens; the registered user is reported as a French resident.
        val credit = CreditPartnerRepositoryImpl(kit.bearerService<CreditApiService>("api-credit-insurance.bank.example/partner-bff/"), kit.apiRequester, kit.localUser, kit.userTokens)
        val eligibility = credit.getCustomerCreditInsuranceEligibility() as Result.Success
        assertTrue(eligibility.data.isFrenchResident)
    }
}
