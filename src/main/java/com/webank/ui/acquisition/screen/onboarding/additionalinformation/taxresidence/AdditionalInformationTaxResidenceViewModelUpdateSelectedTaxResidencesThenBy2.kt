package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.ui.acquisition.component.TaxResidence
import java.util.Comparator

/**
 * Defers to previousComparator first. Only a result of 0 from it leads to a second comparison, on
 * country.country via compareValues, which puts tied residences in natural country order.
 */
class AdditionalInformationTaxResidenceViewModelUpdateSelectedTaxResidencesThenBy2(
    val previousComparator: UpdateSelectedTaxResidencesThenTaxIdRequired
) : Comparator<TaxResidence> {
    override fun compare(o1: TaxResidence, o2: TaxResidence) =
        previousComparator.compare(o1, o2).let { if (it != 0) it else compareValues(o1.country.country, o2.country.country) }
}
