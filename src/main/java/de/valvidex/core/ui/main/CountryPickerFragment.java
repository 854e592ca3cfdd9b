/*
 * Lets the user pick one country from a searchable list and reports the pick for the input row it
 * was opened for. onCreateView builds the list, the adapter and the search box, then wires typing
 * to CountrySearchWatcher and the keyboard action to SearchActionListener. onActivityCreated runs
 * after that, so the adapter already exists when the title, row position and country list are read
 * from the arguments. A choice comes back from the adapter through onCountrySelected and goes to
 * resultHandler together with the stored position.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import de.valvidex.core.data.CountryItem;
import de.valvidex.core.ui.ActivityResultHandler;
import de.valvidex.core.util.IDnowCommonUtils;

import java.util.ArrayList;

public class CountryPickerFragment extends Fragment implements CountryPickerAdapter.CountryAdapterListener {
   public static final int DEFAULT_INDEX = 0;
   public ActivityResultHandler resultHandler;
   public int position;
   public TextView titleText;
   public CountryPickerAdapter adapter;

   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The fragment must be created with arguments holding these three keys; without arguments
      // this call throws.
      String title = this.getArguments().getString("title_data");
      this.position = this.getArguments().getInt("position_data");
      ArrayList items = this.getArguments().getParcelableArrayList("list_country_data");
      CountryPickerAdapter adapter = this.adapter;
      // Both fields point at the same list, so the unfiltered view shows every passed country
      // until a search narrows filteredItems.
      adapter.items = items;
      adapter.filteredItems = items;
      adapter.notifyDataSetChanged();
      this.titleText.setText(title);
   }

   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Nullable
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.idnow_fragment_list_country, container, false);
      this.titleText = (TextView)view.findViewById(R.id.country_title);
      RecyclerView list = (RecyclerView)view.findViewById(R.id.list_country);
      FragmentActivity activity = this.getActivity();
      RecyclerView.LayoutManager l = new LinearLayoutManager(activity);
      list.setLayoutManager((RecyclerView.LayoutManager)l);
      list.setItemAnimator(new DefaultItemAnimator());
      Context context = this.getContext();
      CountryPickerAdapter adapter = new CountryPickerAdapter();
      adapter.items = new ArrayList<>();
      adapter.filteredItems = new ArrayList<>();
      // -1 lies outside every list index.
      adapter.selectedPosition = -1;
      adapter.context = context;
      adapter.inflater = LayoutInflater.from(context);
      this.adapter = adapter;
      // The adapter calls back into this fragment through dataSource, which is how a tapped row
      // reaches onCountrySelected.
      adapter.dataSource = this;
      list.setAdapter(adapter);
      EditText search = (EditText)view.findViewById(R.id.search_text);
      search.addTextChangedListener(new CountrySearchWatcher(this));
      search.setOnEditorActionListener(new SearchActionListener(this));
      IDnowCommonUtils.applyFont(this.getContext(), this.titleText, "regular");
      return view;
   }

   /** Hands the picked option back for the input row at position. */
   @Override
   public void onCountrySelected(CountryItem item) {
      // resultHandler is not assigned in this class, so it has to be set before the user can pick
      // a row.
      resultHandler.onCountryPicked(position, item);
   }

   public interface CountryPickerCallback {
      void onCountryPicked(int position, CountryItem item);
   }
}
