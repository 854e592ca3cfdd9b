/*
 * Declares the applicant HTTP endpoints for Retrofit, which generates the implementation and runs
 * each suspend call as one request. Paths have no leading slash, so they resolve relative to the
 * Retrofit base URL. Each call returns the decoded body directly, so a non-2xx response surfaces
 * as a thrown HttpException rather than a returned value.
 */
package com.webank.data.applicant

import com.webank.data.applicant.model.AddressesSuggestionsDto
import com.webank.data.applicant.model.AddressesSuggestionsRequestDto
import com.webank.data.applicant.model.ApplicantDto
import com.webank.data.applicant.model.ApplicantSummaryDto
import com.webank.data.applicant.model.ApplicationAcceptedDto
import com.webank.data.applicant.model.ContractDto
import com.webank.data.applicant.model.CreateApplicantAltIdentDto
import com.webank.data.applicant.model.CreateApplicantIdentDto
import com.webank.data.applicant.model.DocumentType
import com.webank.data.applicant.model.ESigningSessionDto
import com.webank.data.applicant.model.PatchApplicantRequestDto
import com.webank.data.applicant.model.ProofOfResidenceResultDto
import com.webank.data.applicant.model.PublicDocumentDto
import com.webank.data.applicant.model.ValidateOTPRequestBodyDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApplicantApiService {

    @GET("applicants/self")
    suspend fun getApplicant(): ApplicantDto

    /**
     * This is the only call addressed by id: applicantId is placed into {id}, and the path sits
     * under testing rather than under applicants/self.
     */
    @POST("testing/applicants/{id}/request-customer-creation")
    suspend fun mockApplicant(@Path("id") applicantId: String): ApplicantDto

    @PATCH("applicants/self")
    suspend fun updateApplicant(@Body body: PatchApplicantRequestDto): ApplicantDto

    @POST("applicants/self/application-submission")
    suspend fun reviewApplicant(@Body body: ApplicationAcceptedDto): ApplicantDto

    @GET("applicants/self/summary")
    suspend fun getApplicantSummary(): ApplicantSummaryDto

    @POST("applicants/self/identifications")
    suspend fun createIdentification(): CreateApplicantIdentDto

    /**
     * cisFileId is sent in the query string under the name cisFileId, and Retrofit URL-encodes its
     * value.
     */
    @POST("applicants/self/identifications/alternative")
    suspend fun createAlternativeIdentification(
        @Query("cisFileId") cisFileId: String,
    ): CreateApplicantAltIdentDto

    /**
     * Retrofit turns the enum into the document-type query value through its string conversion,
     * which by default uses the constant's toString.
     */
    @GET("applicants/self/documents/public-document")
    suspend fun getPublicDocument(
        @Query("document-type") documentType: DocumentType
    ): PublicDocumentDto

    @Multipart
    @POST("applicants/self/documents?document-type=PROOF_OF_RESIDENCE")
    suspend fun postResidenceProofDocument(
        @Part file: MultipartBody.Part
    ): ProofOfResidenceResultDto

    @POST("applicants/address/suggest")
    suspend fun suggestAddresses(
        @Body requestDto: AddressesSuggestionsRequestDto
    ): AddressesSuggestionsDto

    /**
     * The e-signing calls share a v1 prefix that the other applicant paths lack; start, consent
     * and the OTP request send no body.
     */
    @POST("v1/applicants/self/e-signing/start")
    suspend fun startAlternativeIdentification(): ESigningSessionDto

    /**
     * This and getUnsignedDocuments both decode into ContractDto, though they hit different paths.
     */
    @GET("v1/applicants/self/e-signing/gtu")
    suspend fun getESigningTermsOfUsage(): ContractDto

    @GET("applicants/self/documents/unsigned-contract")
    suspend fun getUnsignedDocuments(): ContractDto

    /**
     * Here the OTP travels in the request body, unlike the other e-signing calls, which carry no
     * input.
     */
    @POST("v1/applicants/self/e-signing/complete")
    suspend fun validateOTP(@Body body: ValidateOTPRequestBodyDto): ESigningSessionDto

    @POST("v1/applicants/self/e-signing/consent")
    suspend fun consentAlternativeIdentification(): ESigningSessionDto

    @POST("v1/applicants/self/e-signing/otp-request")
    suspend fun sendOTP(): ESigningSessionDto
}
