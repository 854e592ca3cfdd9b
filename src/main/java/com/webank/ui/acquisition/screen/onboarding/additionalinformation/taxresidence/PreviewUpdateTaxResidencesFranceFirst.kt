package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence
import java.util.Comparator

/**
 * Orders French entries before all others by swapping o1 and o2. For a French o2 against a
 * non-French o1, compareValues(true, false) is positive. Two entries on the same side tie.
 */
class PreviewUpdateTaxResidencesFranceFirst : Comparator<TaxResidence> {
    override fun compare(o1: TaxResidence, o2: TaxResidence) = compareValues(o2.country.alpha2 == Country.FRANCE.alpha2, o1.country.alpha2 == Country.FRANCE.alpha2)
}
