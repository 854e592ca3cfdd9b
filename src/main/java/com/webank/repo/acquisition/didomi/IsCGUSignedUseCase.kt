/*
 * Holds an injected CGUDocumentRepository as a public property and declares no methods.
 */
package com.webank.repo.acquisition.didomi

import com.webank.data.store.CGUDocumentRepository
import javax.inject.Inject

class IsCGUSignedUseCase @Inject constructor (val repository: CGUDocumentRepository){
}
