/*
 * Shows the country keys of a document-option map in a RecyclerView. onCreateView inflates the
 * layout and configures the list. onActivityCreated must run after it, because it uses
 * countryList. It looks up the map in the static TreeStore by the long stored under
 * "document_option_data", copies the map's keys into countryNames, and binds a CountryListAdapter
 * that calls back to this fragment.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.DocumentOption;
import de.valvidex.core.data.DocumentSelectionData;
import de.valvidex.core.store.TreeStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CountryListFragment extends Fragment implements CountryListAdapter.CountryCallback {
    /**
     * Static, so the map is read from a store shared by every instance and only its long key
     * travels in the fragment arguments.
     */
    public static final TreeStore optionStore = new TreeStore();

    public Map<String, DocumentOption> documentOptions;

    public RecyclerView countryList;
    public CountryListAdapter adapter;
    public CountryListFragment.CountryListener listener;

    public DocumentSelectionData countryData;
    public ArrayList<String> countryNames;

    public CountryListFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.idnow_fragment_country_list, container, false);
        countryList = (RecyclerView) view.findViewById(R.id.list_country);
        countryList.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        countryList.setLayoutManager(recyclerViewLayoutManager);
        countryList.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here or this line throws, and getLong gives 0 for a
        // missing key. A key with no entry in the store leaves documentOptions null.
        Long optionKey = getArguments().getLong("document_option_data");
        this.documentOptions = (Map) optionStore.sortedMap.get(optionKey);

        countryData = new DocumentSelectionData();

        // A null map yields an empty list, so the adapter still gets a valid empty data set. Row
        // order follows the map's key iteration order.
        Set<String> countrySet = documentOptions != null ? documentOptions.keySet() : Collections.emptySet();
        // copy to array list
        countryNames = new ArrayList<>(countrySet);

        if (this.documentOptions != null && this.countryNames != null && this.countryNames.size() > 0) {
            this.documentOptions.get(this.countryNames.get(0)).getDocumentTypes();
        }
        Context context = getContext();
        adapter = new CountryListAdapter(0);
        adapter.allCountries = new ArrayList<>();
        adapter.filteredCountries = new ArrayList<>();
        // Starts at -1, which is not a valid row index.
        adapter.selectedPosition = -1;
        adapter.inflater = LayoutInflater.from(context);
        adapter.countryData = countryData;
        adapter.documentOptions = documentOptions;
        adapter.context = context;
        adapter.controller = CountryListFragment.this;
        countryList.setAdapter(adapter);
        // From here on, allCountries and filteredCountries refer to the same list.
        adapter.filteredCountries = adapter.allCountries = countryNames;
        // Needed because the lists were replaced after setAdapter, so the RecyclerView must be
        // told to rebind to the new contents.
        adapter.notifyDataSetChanged();
    }

    public interface CountryListener {
    }

}
