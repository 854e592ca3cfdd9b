/*
 * Represents product details as loading, error, or success, where only success carries an
 * application id, product and subscription status.
 */
package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductSubscriptionStatus

sealed class ProductDetailsState {
  /**
   * Loading and Error are singleton objects, so they hold no data.
   */
  object Loading : ProductDetailsState()
  object Error : ProductDetailsState()
  data class Success(
    val applicationId: String,
    val product: Product,
    val productSubscriptionStatus: ProductSubscriptionStatus
  ) : ProductDetailsState()
}
