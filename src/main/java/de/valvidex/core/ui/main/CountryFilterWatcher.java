/*
 * Filters the country list of an IdSelectionFragment as the user types. It acts only while the
 * fragment's pager shows page 0 and the list adapter exists. It first clears any selected row,
 * then runs a CountryFilter over the adapter with the new text.
 */
package de.valvidex.core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

public class CountryFilterWatcher implements TextWatcher {
    public final IdSelectionFragment viewPager;

    public CountryFilterWatcher(IdSelectionFragment iDnowVideoIdentFragment) {
        this.viewPager = iDnowVideoIdentFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (this.viewPager.viewPager.getCurrentItem() == 0) {
            CountryListFragment countryListFragment = this.viewPager.pagerAdapter.countryFragment;
            CountryListAdapter countryListAdapter = countryListFragment.adapter;
            if (countryListAdapter != null) {
                // -1 means no row is selected; resetting it before filtering stops the old
                // position from pointing at a different country in the filtered list.
                if (countryListAdapter.selectedPosition != -1) {
                    countryListAdapter.selectedPosition = -1;
                    countryListAdapter.notifyDataSetChanged();
                }
                new CountryFilter(countryListAdapter).filter(editable);
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
