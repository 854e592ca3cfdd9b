package com.webank.ui.savings.creation.products

import com.webank.repo.savings.model.product.SavingProduct

/**
 * Sealed, so a when over it covers Loading, Success and Error without else.
 */
sealed class ProductChoiceState {

    data object Loading : ProductChoiceState()

    data class Success(
        val list: List<SavingProduct>,
    ) : ProductChoiceState()

    data object Error : ProductChoiceState()
}
