/*
 * Shows a filterable list of countries for document selection in a RecyclerView and, when a row is
 * tapped, pushes that country's document options into the selection flow. allCountries holds every
 * name and filteredCountries holds the names shown, which CountryFilter replaces; item count and
 * binding both read filteredCountries. Each bound row gets a click listener that works in three
 * steps. It writes the country code and document types into the DocumentPagerAdapter reached
 * through the controller fragment. It then moves the IdSelectionFragment pager to page 1 and
 * rebuilds the grouped document type list.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.DocumentOption;
import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.data.Country;
import de.valvidex.core.data.DocumentSelectionData;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements Filterable {
   public Context context;
   /**
    * Full list of country display names; filtering reads it and never modifies it.
    */
   public ArrayList<String> allCountries;
   public LayoutInflater inflater;
   public String selectedCountry;
   public CountryListFragment controller;
   /**
    * Names currently shown; the positions passed to binding and to clicks index into this list.
    */
   public ArrayList<String> filteredCountries;
   public DocumentSelectionData countryData;
   public int selectedPosition;
   /**
    * Options keyed by country display name, the same string shown in the row, so a name with no
    * matching key yields null and no flag.
    */
   public Map<String, DocumentOption> documentOptions;

   public CountryListAdapter() {
      throw null;
   }

   public CountryListAdapter(int ignored) {
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View layout = this.inflater.inflate(R.layout.idnow_country_item_layout, parent, false);
      CountryListAdapter.CountryViewHolder localViewHolder = new CountryListAdapter.CountryViewHolder(layout);
      localViewHolder.nameView = layout.findViewById(R.id.country_item);
      localViewHolder.flagView = layout.findViewById(R.id.idnow_country_flag);
      layout.findViewById(R.id.divider);
      localViewHolder.rootView = layout.findViewById(R.id.country_item_root);
      // Placeholder listener; onBindViewHolder replaces it with the real listener on every
      // successful bind.
      layout.setOnClickListener(new NoOpClickListener());
      return localViewHolder;
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // Positions at or past the filtered list's size leave the row untouched.
      if (position < ValueUtils.getSafeSize(this.filteredCountries)) {
         TextView countryTextView;
         ConstraintLayout rootView;
         try {
            CountryListAdapter.CountryViewHolder countryHolder = (CountryListAdapter.CountryViewHolder)holder;
            countryTextView = countryHolder.nameView;
            ImageView flagImageView = countryHolder.flagView;
            rootView = countryHolder.rootView;
            if (position < this.filteredCountries.size()) {
               // selectedCountry is a shared field overwritten on every bind, so afterwards it
               // holds the last bound row's name, not the user's choice.
               this.selectedCountry = this.filteredCountries.get(position);
            } else {
               this.selectedCountry = "";
            }

            if (this.documentOptions != null) {
               DocumentOption option = this.documentOptions.get(this.selectedCountry);
               if (option != null && flagImageView != null) {
                  String countryCode = option.getCountryCode();

                  try {
                     // Only the part after the last dot of the country code picks the flag:
                     // "a.b.DE" gives "DE". A code without a dot gives lastIndexOf -1, plus one is
                     // 0, so the whole code is used.
                     flagImageView.setImageResource(Country.getFlagResId(countryCode.substring(countryCode.lastIndexOf(".") + 1)));
                  } catch (Exception ignored) {
                     // a missing flag leaves the image unchanged
                  }
               }
            }
         } catch (Exception e) {
            // A failure while reading the holder leaves the row without text, background or click
            // handler.
            return;
         }

         Context ctx = this.context;
         try {
            if (countryTextView != null) {
               countryTextView.setText(this.selectedCountry);
               countryTextView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
               IDnowCommonUtils.applyFont(ctx, countryTextView, "regular");
            }

            if (rootView != null) {
               rootView.setBackgroundColor(ctx.getResources().getColor(R.color.idnow_seach_field_bg));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
               public int position;

               {
                  // The position is captured once, when the listener is created at bind time, not
                  // when the click happens.
                  this.position = holder.getBindingAdapterPosition();
               }

               @Override
               public final void onClick(View v) {
                  CountryListAdapter adapter = CountryListAdapter.this;
                  // onClick_ENTER and onClick_EXIT are always paired, and onClick_EXIT runs on both the normal and the throwing
                  // path.
                  Callback.onClick_ENTER(v);
                  try {
                     adapter.selectedPosition = this.position;
                     if (adapter.controller != null) {
                        adapter.countryData.getClass();
                        // An out-of-range stored position falls back to the first filtered country
                        // instead of throwing; for example, a stored 5 with three names shown
                        // selects index 0.
                        if (this.position >= ValueUtils.getSafeSize(adapter.filteredCountries)) {
                           this.position = 0;
                        }

                        CountryListFragment fragment = adapter.controller;
                        String country = adapter.filteredCountries.get(this.position);
                        DocumentPagerAdapter selection = (DocumentPagerAdapter) fragment.listener;
                        // The lookup uses the pager adapter's own documentOptions map, keyed by
                        // the same display name. The resulting code becomes documentKey and is
                        // also copied to the IdSelectionFragment as selectedCountry.
                        selection.documentKey = selection.documentOptions.get(country).getCountryCode();
                        selection.documentTypes = selection.documentOptions.get(country).getDocumentTypes();
                        IdSelectionFragment pager = selection.resultFragment;
                        String countryCode = pager.selectedCountry = selection.documentKey;
                        pager.pendingCountryText = country;
                        // Page 1 is shown only when the country has a non-empty code; the country
                        // text and code are stored either way.
                        if (!TextUtils.isEmpty(countryCode)) {
                           InsightsLogger.recordEvent("ID_Selection_Continue button");
                           pager.viewPager.setCurrentItem(1);
                        }

                        List<DocumentType> documentTypes = selection.documentTypes;
                        DocumentTypeGrouper grouper = new DocumentTypeGrouper();
                        new ArrayList<>();
                        grouper.documentTypes = documentTypes;
                        DocumentTypeFragment typeFragment = selection.documentTypeFragment;
                        // A LinkedHashMap keeps insertion order, so groups appear as passport,
                        // driver's license, residence permit, ID card. A group with no matching
                        // types is left out entirely.
                        LinkedHashMap groups = new LinkedHashMap<>();
                        ArrayList passports = new ArrayList<>();
                        DocumentType passport = DocumentType.PASSPORT;
                        // Passport has a single type, so the same value fills both type arguments;
                        // the other groups pass a card variant and a paper variant.
                        grouper.collectTypes(passports, passport, passport);
                        if (!ValueUtils.isEmpty(passports)) {
                           groups.put("idnow.platform.classification.idselection.typegroup.passport", passports);
                        }

                        ArrayList licenses = new ArrayList<>();
                        grouper.collectTypes(licenses, DocumentType.DRIVERS_LICENSE, DocumentType.DRIVERS_LICENSE_PAPER);
                        if (!ValueUtils.isEmpty(licenses)) {
                           groups.put("idnow.platform.classification.idselection.typegroup.license.driver", licenses);
                        }

                        ArrayList permits = new ArrayList<>();
                        grouper.collectTypes(permits, DocumentType.RESIDENCE_PERMIT, DocumentType.RESIDENCE_PERMIT_PAPER);
                        if (!ValueUtils.isEmpty(permits)) {
                           groups.put("idnow.platform.classification.idselection.typegroup.residence.permit", permits);
                        }

                        ArrayList idCards = new ArrayList<>();
                        grouper.collectTypes(idCards, DocumentType.IDCARD, DocumentType.IDCARD_PAPER);
                        if (!ValueUtils.isEmpty(idCards)) {
                           groups.put("idnow.platform.classification.idselection.typegroup.id.document", idCards);
                        }

                        typeFragment.groupedTypes = groups;
                        Set keys = groups.keySet();
                        // The group list is a snapshot of the map's keys in the same order. The
                        // new DocumentTypeAdapter receives both the names and the map, so the
                        // shown headings and their contents line up.
                        typeFragment.groups = new ArrayList<>(keys);
                        FragmentActivity activity = typeFragment.getActivity();
                        ArrayList groupKeys = typeFragment.groups;
                        DocumentTypeAdapter groupAdapter = new DocumentTypeAdapter();
                        groupAdapter.context = activity;
                        groupAdapter.groupNames = groupKeys;
                        groupAdapter.typesByGroup = groups;
                        typeFragment.groupList.setAdapter(groupAdapter);
                        IDnowCommonUtils.hideKeyboard(fragment.getContext(), fragment.countryList);
                     }

                     Callback.onClick_EXIT();
                     return;
                  } catch (Throwable e) {
                     Callback.onClick_EXIT();
                     throw e;
                  }
               }
            });
         } catch (Exception e) {
         }
      }
   }

   @Override
   public final int getItemCount() {
      // Uses the same safe-size helper as the bind guard, so the item count and the rows that bind
      // agree.
      return ValueUtils.getSafeSize(this.filteredCountries);
   }

   @Override
   public final Filter getFilter() {
      // Each call returns a new filter bound to this adapter; its results replace
      // filteredCountries and trigger notifyDataSetChanged.
      return new CountryFilter(this);
   }

   public class CountryViewHolder extends RecyclerView.ViewHolder {
      public ImageView flagView;
      public ConstraintLayout rootView;
      public TextView nameView;


      public CountryViewHolder(View itemView) {
         super(itemView);
      }
   }

   public interface CountryCallback {
   }
}
