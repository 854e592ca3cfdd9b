/*
 * Shows countries as flags in a spinner, with a blank entry placed ahead of the real rows. Every
 * real row at position p reads SORTED_COUNTRIES[p - 1], which the static block sorts by name once,
 * when the class is first initialized. The closed spinner shows only the flag layout, and the open
 * list adds the name in the regular font. The inflater field must be assigned before the spinner
 * asks for any view.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bforbank.android.R;

import de.valvidex.core.data.Country;
import de.valvidex.core.util.IDnowCommonUtils;

import java.util.Arrays;

public class CountryArrayAdapter extends ArrayAdapter<Country> {
   /**
    * This is the same array as Country.countries, not a copy. The static sort below reorders
    * Country.countries for every user of it.
    */
   public static final Country[] SORTED_COUNTRIES = Country.countries;
   /**
    * Never set in this class, so the code that builds the adapter must fill it before the first
    * getView or getDropDownView call.
    */
   public LayoutInflater inflater;

   public CountryArrayAdapter(Context context, int resource, Country[] objects) {
      super(context, resource, objects);
   }

   public int getCount() {
      // Position 0 is the blank entry, so a list of 5 countries reports 6 rows.
      return super.getCount() + 1 /* add first empty selection view */;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      if (position == 0) {
         // The blank closed view is inflated afresh on each call and its flag is never set.
         convertView = this.inflater.inflate(R.layout.idnow_flag_spinner_item, (ViewGroup)null);
         return convertView;
      } else {
         // Rows read SORTED_COUNTRIES, not the array handed to the constructor; position 3 shows
         // SORTED_COUNTRIES[2].
         int index = position - 1;
         // A recycled TextView is the zero-height blank row made in getDropDownView, which has no
         // flag child, so a real layout is inflated instead.
         if (convertView == null || convertView instanceof TextView) {
            convertView = this.inflater.inflate(R.layout.idnow_flag_spinner_item, (ViewGroup)null);
         }

         ImageView flag = (ImageView)convertView.findViewById(R.id.flag);
         flag.setImageResource(SORTED_COUNTRIES[index].flagResource);
         return convertView;
      }
   }

   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (position == 0) {
         TextView empty = new TextView(this.getContext());
         // Zero height keeps the blank entry in the count but invisible in the open list.
         empty.setHeight(0);
         return empty;
      } else {
         int index = position - 1;
         if (convertView == null || convertView instanceof TextView) {
            convertView = this.inflater.inflate(R.layout.idnow_flag_spinner_dropdown_item, (ViewGroup)null);
         }

         ImageView flag = (ImageView)convertView.findViewById(R.id.flag);
         flag.setImageResource(SORTED_COUNTRIES[index].flagResource);
         TextView name = (TextView)convertView.findViewById(R.id.name);
         name.setText(SORTED_COUNTRIES[index].name);
         IDnowCommonUtils.applyFont(this.getContext(), name, "regular");
         return convertView;
      }
   }

   static {
      Arrays.sort(SORTED_COUNTRIES, new Country.CountryNameComparator());
   }
}
