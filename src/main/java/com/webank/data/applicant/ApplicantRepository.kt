/*
 * Describes the applicant data operations as suspend calls. Five methods return bare DTOs and the
 * rest wrap their DTO in the project's Result type, so callers meet two styles of outcome.
 */
package com.webank.data.applicant

import com.webank.data.applicant.model.AddressesSuggestionsDto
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
import com.webank.utils.model.Result

interface ApplicantRepository {

    suspend fun getApplicant(): ApplicantDto

    suspend fun mockApplicant(applicantId: String): ApplicantDto

    suspend fun updateApplicant(request: PatchApplicantRequestDto): ApplicantDto

    suspend fun submitApplication(application: ApplicationAcceptedDto): ApplicantDto

    suspend fun getApplicantSummary(): Result<ApplicantSummaryDto>

    suspend fun createIdentification(): CreateApplicantIdentDto

    suspend fun createAlternativeIdentification(cisFileId: String): Result<CreateApplicantAltIdentDto>

    /**
     * Takes an id alongside the document type, while the same-named API call accepts only the
     * type.
     */
    suspend fun getPublicDocument(id: String, documentType: DocumentType): Result<PublicDocumentDto>

    /**
     * Accepts raw bytes and a file name instead of a multipart part, so turning them into an
     * upload is the implementation's job.
     */
    suspend fun uploadResidenceProof(
        document: ByteArray,
        fileName: String,
    ): Result<ProofOfResidenceResultDto>

    /**
     * Takes the address as a plain string, while the API call expects a request object.
     */
    suspend fun suggestAddresses(address: String): Result<AddressesSuggestionsDto>

    suspend fun startAlternativeIdentification(): Result<ESigningSessionDto>

    suspend fun getESigningTermsOfUsage(): Result<ContractDto>

    suspend fun getUnsignedDocuments(): Result<ContractDto>

    /**
     * Takes the code as a plain string; the API call sends it wrapped in a request body object.
     */
    suspend fun validateOTP(otp: String): Result<ESigningSessionDto>

    suspend fun consentAlternativeIdentification(): Result<ESigningSessionDto>

    suspend fun sendOTP(): Result<ESigningSessionDto>
}
