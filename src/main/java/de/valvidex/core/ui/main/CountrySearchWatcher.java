/*
 * Re-filters the country picker after each edit of the search box. Every edit builds a new
 * CountryFilter on the fragment's current adapter and passes it the whole text, so no filter state
 * carries over between keystrokes.
 */
package de.valvidex.core.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

public class CountrySearchWatcher implements TextWatcher {
   public final CountryPickerFragment fragment;

   public CountrySearchWatcher(CountryPickerFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable s) {
      CountryPickerAdapter adapter = this.fragment.adapter;
      new CountryFilter(adapter).filter(s);
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
