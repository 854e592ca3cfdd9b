package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.ui.acquisition.component.TaxResidence
import java.util.Comparator

/**
 * Falls back to isTaxIdRequired only when previousComparator returns 0. Because false is less than
 * true, residences that need no tax id precede those that do.
 */
class PreviewUpdateTaxResidencesThenTaxIdRequired(
    val previousComparator: PreviewUpdateTaxResidencesFranceFirst
) : Comparator<TaxResidence> {
    override fun compare(o1: TaxResidence, o2: TaxResidence) =
        previousComparator.compare(o1, o2).let { if (it != 0) it else compareValues(o1.isTaxIdRequired, o2.isTaxIdRequired) }
}
