/*
 * Starts an applicant identification and returns its ID wrapped in ApplicantIdentId. execute does
 * not call the repository directly. It passes the call and the conversion as lambdas to
 * ApiRequestManager.executeCallAndMap, under a request name.
 */
package com.webank.repo.acquisition.applicant.usecase

import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.applicant.ApplicantRepository
import com.webank.data.core.ApiRequestManager
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.repo.acquisition.applicant.model.ApplicantIdentId
import com.webank.utils.model.Result
import javax.inject.Inject

/**
 * Its Result comes from com.webank.utils.model, not the core Result used by the other use cases.
 */
class CreateApplicantIdentUseCase @Inject constructor(private val apiRequestManager: ApiRequestManager, applicantRemoteRepository: ApplicantRemoteRepository): ApiRequestBaseUseCase() {

    private val applicantRepository: ApplicantRepository = applicantRemoteRepository

    suspend fun execute() : Result<ApplicantIdentId> {

        // transform reads identID from whatever the call lambda returns.
        return apiRequestManager.executeCallAndMap(
            requestName = "APPLICANT_IDENTIFICATION",
            call = { applicantRepository.createIdentification() },
            transform = { ApplicantIdentId(it.identID) }
        )

    }

}
