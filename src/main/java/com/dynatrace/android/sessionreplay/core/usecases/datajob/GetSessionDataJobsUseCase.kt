/*
 * Looks up the data jobs recorded for one visit by passing the visit id straight to the DAO's
 * getByVisitId query and returning its list.
 */
package com.dynatrace.android.sessionreplay.core.usecases.datajob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository
import com.dynatrace.android.sessionreplay.model.DataJob

class GetSessionDataJobsUseCase(private val dataJobRepository: DataJobRepository) :
    UseCase<String, List<DataJob>?> {

    fun getSessionDataJobs(visitId: String): List<DataJob> = dataJobRepository.dataJobDao.getByVisitId(visitId)
}
