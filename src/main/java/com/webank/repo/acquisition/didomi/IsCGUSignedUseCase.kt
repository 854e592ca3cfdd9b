package com.webank.repo.acquisition.didomi

import com.webank.data.store.CGUDocumentRepository
import javax.inject.Inject

class IsCGUSignedUseCase @Inject constructor (private val repository: CGUDocumentRepository){
}
