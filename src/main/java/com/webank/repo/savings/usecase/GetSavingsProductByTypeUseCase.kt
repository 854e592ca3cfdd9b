/*
 * Picks one product out of the catalogue loaded by GetSavingProductsUseCase, passing refresh along
 * so the same reload choice applies. A successful load with no product of the requested type
 * becomes a Failure carrying a "Savings product not found" exception, and a failed catalogue load
 * is returned as it is.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Error
import com.webank.core.model.Result
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.repo.savings.model.product.SavingsProductType
import javax.inject.Inject

class GetSavingsProductByTypeUseCase @Inject constructor(private val savingProductsUseCase: GetSavingProductsUseCase) {

    suspend fun getSavingsProductByType(type: SavingsProductType, refresh: Boolean): Result<SavingProduct> {
        return when (val result = savingProductsUseCase.getSavingProducts(refresh)) {
            is Result.Success -> {
                // find returns the first product of the matching type, so if two products shared a
                // type, only the earlier one would come back.
                val productByType = result.data.productList.find { it.type == type }
                if (productByType != null) {
                    Result.Success(productByType)
                } else {
                    Result.Failure(Error(exception = Exception("Savings product not found")))
                }
            }
            is Result.Failure -> result
        }
    }
}
