/*
 * Holds one immutable snapshot of the savings product list screen.
 */
package com.webank.ui.savings.dashboard.products

import com.webank.repo.savings.model.SavingAccount
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.utils.viewmodel.ErrorMessage

import javax.annotation.concurrent.Immutable

/**
 * The defaults describe an empty, idle, error-free screen. hasEligibleProducts is stored rather
 * than derived, so whoever builds the state must keep it matching eligibleProducts.
 */
@Immutable
class SavingProductListState(
    val subscribedProducts: List<SavingAccount> = ArrayList(),
    val eligibleProducts: List<SavingProduct> = ArrayList(),
    val hasEligibleProducts: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val isLoading: Boolean = false,
)
