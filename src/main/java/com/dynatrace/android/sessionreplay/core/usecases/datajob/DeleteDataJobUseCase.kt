/*
 * Declares a use case over DataJobRepository whose parameter object carries the id of the single
 * data job to delete.
 */
package com.dynatrace.android.sessionreplay.core.usecases.datajob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository

class DeleteDataJobUseCase(val dataJobRepository: DataJobRepository) :
    UseCase<DeleteDataJobUseCase.DeleteDataJobParams, Unit> {

    class DeleteDataJobParams(val dataJobId: String) : UseCase.Params()

}
