package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.ui.acquisition.component.TaxResidence
import java.util.Locale

/**
 * Filters [TaxResidence] entries by matching their country name against the search text
 * (case-insensitive).
 */
internal object CountryResidenceFilter : (String, TaxResidence) -> Boolean {
 override fun invoke(searchText: String, taxResidence: TaxResidence): Boolean {
      // Locale.ROOT avoids locale-specific case rules, and empty search text matches every entry.
      return taxResidence.country.country.lowercase(Locale.ROOT)
          .contains(searchText.lowercase(Locale.ROOT))
    }
}
