/*
 * Turns applicant operations into calls on applicantApiService and returns the results to the
 * repository interface. Most methods pass the call through apiRequestManager.readRestResponse with
 * a string label and get back a typed Result. A few return the service value directly instead. The
 * residence-proof upload, address suggestions and both OTP calls first switch to the injected io
 * dispatcher. Apart from the injected collaborators, the class holds no state, so its methods can
 * be called in any order.
 */
package com.webank.data.applicant

import com.webank.data.applicant.model.AddressesSuggestionsDto
import com.webank.data.applicant.model.AddressesSuggestionsRequestDto
import com.webank.data.applicant.model.ApplicantDto
import com.webank.data.applicant.model.ApplicationAcceptedDto
import com.webank.data.applicant.model.ContractDto
import com.webank.data.applicant.model.CreateApplicantAltIdentDto
import com.webank.data.applicant.model.CreateApplicantIdentDto
import com.webank.data.applicant.model.DocumentType
import com.webank.data.applicant.model.ESigningSessionDto
import com.webank.data.applicant.model.PatchApplicantRequestDto
import com.webank.data.applicant.model.ProofOfResidenceResultDto
import com.webank.data.applicant.model.ValidateOTPRequestBodyDto
import com.webank.data.core.ApiRequestManager
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.di.DispatcherProvider
import com.webank.utils.model.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext
import com.webank.data.applicant.model.ApplicantSummaryDto
import com.webank.data.applicant.model.PublicDocumentDto
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor takes the concrete DefaultDispatcherProvider, but the class keeps it only
 * through the DispatcherProvider field below.
 */
class ApplicantRemoteRepository @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    dispatcherProvider: DefaultDispatcherProvider,
    private val applicantApiService: ApplicantApiService
) : ApplicantRepository {

    /**
     * Stored under the interface type, so the code below relies only on io from the
     * injected provider.
     */
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * Returns whatever reviewApplicant returns, without going through apiRequestManager, so the
     * caller gets no Result wrapper here.
     */
    override suspend fun submitApplication(dto: ApplicationAcceptedDto) = applicantApiService.reviewApplicant(dto)


    override suspend fun uploadResidenceProof(bytes: ByteArray, path: String): Result<ProofOfResidenceResultDto> {
        // The multipart body is built and the request is sent inside this io context.
        return withContext(dispatcherProvider.io) {
            // The whole byte array is placed in the request body at once, so memory use grows with
            // the file size.
            val bodyFile = bytes.toRequestBody()
            // The file is sent under the form field "document", and the path argument is used
            // unchanged as the upload's filename.
            val filePart = MultipartBody.Part.createFormData(
                name = "document",
                filename = path,
                body = bodyFile
            )

            apiRequestManager.readRestResponse("RESIDENCE_PROOF") {
                applicantApiService.postResidenceProofDocument(filePart)
            }
        }
    }

    /**
     * The label passed to readRestResponse is the only thing that tells this call apart from the
     * others that share apiRequestManager.
     */
    override suspend fun getApplicantSummary(): Result<ApplicantSummaryDto> = apiRequestManager.readRestResponse("APPLICANT_SUMMARY") {
        applicantApiService.getApplicantSummary()
    }

    /**
     * The raw DTO is returned directly, so the caller handles any failure the service raises.
     */
    override suspend fun createIdentification(): CreateApplicantIdentDto = applicantApiService.createIdentification()

    override suspend fun createAlternativeIdentification(token: String): Result<CreateApplicantAltIdentDto> = apiRequestManager
        .readRestResponse("APPLICANT_SUMMARY") {
        applicantApiService.createAlternativeIdentification(token)
    }

    /**
     * Unlike the other methods, the caller supplies the label, so one method can serve several
     * screens under different tags.
     */
    override suspend fun getPublicDocument(
        caller: String,
        documentType: DocumentType
    ): Result<PublicDocumentDto> = apiRequestManager.readRestResponse(caller) {
        applicantApiService.getPublicDocument(documentType)
    }

    override suspend fun suggestAddresses(partialAddress: String): Result<AddressesSuggestionsDto> =
        withContext(dispatcherProvider.io) {
            apiRequestManager.readRestResponse("SUGGEST_ADDRESSES") {
                // The request DTO is built inside the block, so it is created only when
                // readRestResponse runs the block.
                val dto = AddressesSuggestionsRequestDto(
                    query = partialAddress
                )
                applicantApiService.suggestAddresses(dto)
            }
        }

    override suspend fun startAlternativeIdentification() = apiRequestManager.readRestResponse("APPLICANT_ALT_START") {
        applicantApiService.startAlternativeIdentification()
    }

    /**
     * Like createIdentification, this returns the service value with no Result wrapper.
     */
    override suspend fun getApplicant() = applicantApiService.getApplicant()

    override suspend fun getESigningTermsOfUsage() = apiRequestManager.readRestResponse("APPLICANT_SUMMARY") {
        applicantApiService.getESigningTermsOfUsage()
    }

    override suspend fun getUnsignedDocuments() = apiRequestManager.readRestResponse("APPLICANT_SUMMARY") {
        applicantApiService.getUnsignedDocuments()
    }

    override suspend fun validateOTP(otp: String): Result<ESigningSessionDto> = withContext(dispatcherProvider.io) {
        apiRequestManager.readRestResponse("VALIDATE_OTP") {
            // The OTP string is wrapped in a request body DTO, and the answer is read as an
            // ESigningSessionDto.
            val dto = ValidateOTPRequestBodyDto(otp)
            applicantApiService.validateOTP(dto)
        }
    }

    override suspend fun consentAlternativeIdentification() = apiRequestManager.readRestResponse("APPLICANT_ALT_CONSENT") {
        applicantApiService.consentAlternativeIdentification()
    }

    /**
     * The alias is passed straight to the service, and its raw result is returned.
     */
    override suspend fun mockApplicant(alias: String) = applicantApiService.mockApplicant(alias)


    /**
     * Takes no request body. It returns the same ESigningSessionDto type as validateOTP.
     */
    override suspend fun sendOTP(): Result<ESigningSessionDto> = withContext(dispatcherProvider.io) {
        apiRequestManager.readRestResponse("SEND_OTP") {
            applicantApiService.sendOTP()
        }
    }


    /**
     * The patch DTO is passed on unchanged, and the service result is returned without a Result
     * wrapper.
     */
    override suspend fun updateApplicant(dto: PatchApplicantRequestDto) = applicantApiService.updateApplicant(dto)
}
