/*
 * Implements the sensitive payment repository. Each remote call gives ApiRequester a tag, a fetch
 * lambda and a mapper. The lambda returns a canned mock value when the store's payment-mock flag
 * is set, and otherwise calls the API with a Bearer header. The class also turns objects into JSON
 * and makes Base64 SHA-256 digests of JSON strings.
 */
package com.webank.data.payment.repository

import android.util.Base64
import com.google.gson.Gson
import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.store.StoreDataSource
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.payment.mapper.toBeneficiary
import com.webank.data.payment.mapper.toTransfer
import com.webank.data.payment.mock.beneficiary
import com.webank.data.payment.mock.isPaymentMockActive
import com.webank.data.payment.mock.transfer
import com.webank.data.payment.model.TransferRequestDto
import com.webank.repo.payment.model.Beneficiary
import com.webank.repo.payment.model.Transfer
import com.webank.repo.payment.repository.sensitive.SensitivePaymentRepository
import java.security.MessageDigest
import java.util.TreeMap
import javax.inject.Inject

class SensitivePaymentRepositoryImpl @Inject constructor(
    private val apiService: SensitivePaymentApiService,
    private val apiRequester: ApiRequester,
    private val storeDataSource: StoreDataSource,
    private val gson: Gson,
) : SensitivePaymentRepository {

    override suspend fun confirmSensitiveTransfer(
        token: String,
        requestJson: String
    ): Result<Transfer> {
        // A malformed requestJson returns Failure straight away, so no request goes out.
        val requestDto = try {
            gson.fromJson(requestJson, TransferRequestDto::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Failure(Error(exception = e))
        }
        // The mock check runs once, before the request lambda is chosen
        return apiRequester.request(
            "SENSITIVE_PAYMENT",
            if (storeDataSource.isPaymentMockActive()) {
                { transfer }
            } else {
                {
                    apiService.confirmSensitiveTransfer(
                        "Bearer $token",
                        requestDto
                    )
                }
            },
            { it.toTransfer() })
    }

    /**
     * The fields map is sent as given; the mock flag is read when this call is made.
     */
    override suspend fun addBeneficiary(
        token: String,
        fields: Map<String, String>
    ): Result<Beneficiary> = apiRequester.request(
        "BENEFICIARY",
        if (storeDataSource.isPaymentMockActive()) {
            { beneficiary }
        } else {
            {
                apiService.addBeneficiary(
                    "Bearer $token",
                    fields
                )
            }
        },
        { it.toBeneficiary() }
    )

    /**
     * Uses a new default Gson, not the injected instance.
     */
    override fun serialize(any: Any): String = Gson().toJson(any)

    /**
     * TreeMap keeps its keys sorted, so maps with the same entries give the same JSON and hash
     * whatever order they were filled in.
     */
    override fun hashCanonicalJson(map: TreeMap<*, *>): String {
        val json: String = Gson().toJson(map)
        return hash(json)
    }

    override fun hash(json: String): String {
        val digest = MessageDigest.getInstance("SHA-256")

        digest.reset()

        // Kotlin's toByteArray encodes as UTF-8, so equal strings always hash alike.
        val hashBytes = digest.digest(json.toByteArray())
        val base64EncodedHash = Base64.encodeToString(hashBytes, Base64.DEFAULT)
        // Base64.DEFAULT ends the output with a newline, which trim removes.
        return base64EncodedHash.trim()
    }
}
