/*
 * Adds one lazy list item per subscription step, each drawn with HowToSubscribeItem.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyListScope
import com.webank.repo.credit.model.HowToSubscribeSteps

fun LazyListScope.HowToSubscribeListContent(steps: List<HowToSubscribeSteps>) {
  // The key is null and the fallback lambda gives a null content type, so items are tracked by
  // position.
  items(count = steps.size, key = null, contentType = { index -> HowToSubscribeListFallbackKey()(steps[index]) }) {
      index: Int ->
      HowToSubscribeItem(steps[index])
  }
}
