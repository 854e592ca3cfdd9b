package de.valvidex.core.ui.main;

import android.widget.Filter;

import de.valvidex.core.data.CountryItem;

import java.util.ArrayList;

public class CountryFilter extends Filter {
    public final CountryListAdapter2 owner;

    public CountryFilter(CountryListAdapter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public FilterResults performFiltering(CharSequence filterText) {
        // A null constraint throws here, so callers must pass at least an empty string.
        String filterString = filterText.toString();
        if (filterString.isEmpty()) {
            // An empty constraint shows the full list, and filteredItems then refers to the same
            // object as items.
            owner.filteredItems = owner.items;
        } else {
            ArrayList<CountryItem> filteredList = new ArrayList<>();
            for (CountryItem row : owner.items) {
                // This is a case-insensitive prefix match in the default locale: "ger" keeps
                // "Germany" but not "Algeria".
                if (row.name.toLowerCase().startsWith(filterString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            owner.filteredItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = owner.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResult) {
        // The cast holds because both branches of performFiltering store an ArrayList.
        owner.filteredItems = (ArrayList<CountryItem>) filterResult.values;
        owner.notifyDataSetChanged();
    }
}
