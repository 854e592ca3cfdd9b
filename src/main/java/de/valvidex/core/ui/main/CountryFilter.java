/*
 * Filters country names by a case-insensitive prefix for one of two adapters. Built with a
 * CountryListAdapter, it filters plain strings from allCountries; built with a
 * CountryPickerAdapter, it filters CountryItem rows by label. performFiltering builds the result
 * list, and publishResults hands that list to the adapter's filtered field and refreshes the
 * adapter.
 */
package de.valvidex.core.ui.main;

import android.widget.Filter;

import de.valvidex.core.data.CountryItem;

import java.util.ArrayList;

public class CountryFilter extends Filter {
   public final CountryListAdapter adapter;
   public final CountryPickerAdapter owner;

   public CountryFilter(CountryListAdapter adapter) {
      this.adapter = adapter;
      this.owner = null;
   }

   public CountryFilter(CountryPickerAdapter owner) {
      this.adapter = null;
      this.owner = owner;
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      String charString = constraint.toString();
      // The owner branch wins when owner is set; each constructor nulls the other field, so
      // exactly one of owner and adapter is non-null.
      if (owner != null) {
         FilterResults filterResults = new FilterResults();
         if (charString.isEmpty()) {
            filterResults.values = owner.items;
         } else {
            ArrayList<CountryItem> filteredList = new ArrayList<>();
            for (CountryItem row : owner.items) {
               if (row.label.toLowerCase().startsWith(charString.toLowerCase())) {
                  filteredList.add(row);
               }
            }
            filterResults.values = filteredList;
         }
         return filterResults;
      }
      FilterResults filterResults = new FilterResults();
      // An empty query publishes the full list object itself rather than a copy, so the adapter
      // then shows every row.
      if (charString.isEmpty()) {
         filterResults.values = this.adapter.allCountries;
      } else {
         ArrayList<String> filteredList = new ArrayList();

         for(String country : this.adapter.allCountries) {
            String input = charString.toLowerCase();
            // The match is a prefix match that ignores case: the query "ge" keeps "Germany" and
            // "Georgia" but not "Algeria".
            if (country.toLowerCase().startsWith(input)) {
               filteredList.add(country);
            }
         }

         filterResults.values = filteredList;
      }

      return filterResults;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      if (owner != null) {
         owner.filteredItems = (ArrayList<CountryItem>) results.values;
         owner.notifyDataSetChanged();
         return;
      }
      this.adapter.filteredCountries = (ArrayList)results.values;
      this.adapter.notifyDataSetChanged();
   }
}
