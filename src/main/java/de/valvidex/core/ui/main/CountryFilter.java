package de.valvidex.core.ui.main;

import android.widget.Filter;

import java.util.ArrayList;

public class CountryFilter extends Filter {
   public final CountryListAdapter adapter;

   public CountryFilter(CountryListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      String charString = constraint.toString();
      // Empty text restores the full list by reference, not by copy.
      if (charString.isEmpty()) {
         this.adapter.filteredCountries = this.adapter.allCountries;
      } else {
         ArrayList<String> filteredList = new ArrayList();

         for(String country : this.adapter.allCountries) {
            String input = charString.toLowerCase();
            // This is a case-insensitive prefix match: "ger" matches "Germany" but not "Algeria".
            if (country.toLowerCase().startsWith(input)) {
               filteredList.add(country);
            }
         }

         this.adapter.filteredCountries = filteredList;
      }

      FilterResults filterResults = new FilterResults();
      filterResults.values = this.adapter.filteredCountries;
      return filterResults;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      this.adapter.filteredCountries = (ArrayList)results.values;
      // A full refresh is needed because the list may have shrunk, grown or been replaced.
      this.adapter.notifyDataSetChanged();
   }
}
