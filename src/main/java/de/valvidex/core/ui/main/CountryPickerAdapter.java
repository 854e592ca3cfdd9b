/*
 * Shows a selectable list of countries in a RecyclerView, drawing only filteredItems and
 * highlighting the row at selectedPosition. A click stores that row's position, rebinds every row
 * so the old highlight clears, and 300 ms later hands the chosen CountryItem to dataSource on the
 * main thread. inflater, context and dataSource are public fields set from outside, and they must
 * be assigned before the list is shown. Filtering goes through a CountryFilter built around this
 * adapter.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.data.CountryItem;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The binding code never reads this list; only filteredItems drives the row count and the
     * rows.
     */
    public ArrayList<CountryItem> items;

    /**
     * Backs getItemCount and onBindViewHolder, so every position in this adapter, including
     * selectedPosition, indexes this list and not items.
     */
    public List<CountryItem> filteredItems;

    public LayoutInflater inflater;
    public CountryAdapterListener dataSource;
    public Context context;

    //the selectedPosition to be updated when a list item is clicked
    public int selectedPosition;

    @Override
    public Filter getFilter() {
        // A new CountryFilter wrapping this adapter is created on every call.
        return new CountryFilter(this);
    }

    @Override
    public int getItemCount() {
        return ValueUtils.getSafeSize(filteredItems);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CountryViewHolder textHolder = (CountryViewHolder) holder;
        textHolder.nameView.setText(filteredItems.get(position).label);

        // Exactly one row is highlighted, with the primary color, a bold font and a visible flag.
        // Both branches set all three, because recycled holders would otherwise keep the look of
        // the row they showed before.
        if (selectedPosition == position) {
            textHolder.nameView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
            IDnowCommonUtils.applyFont(context, textHolder.nameView, "bold");
            textHolder.flagView.setVisibility(View.VISIBLE);
        } else {
            textHolder.nameView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
            IDnowCommonUtils.applyFont(context, textHolder.nameView, "regular");
            textHolder.flagView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Read once when the row is bound and kept for the click, so the click uses the
            // position from bind time.
            public final int adapterPosition = holder.getAdapterPosition();

            @Override
            public void onClick(View v) {
                Callback.onClick_ENTER(v);
                try {
                    selectedPosition = adapterPosition;
                    // Rebinds all rows, so the previously selected row loses its highlight and the
                    // new one gains it.
                    notifyDataSetChanged();
                    final CountryItem selectedItem = filteredItems.get(adapterPosition);
                    // The item is taken from filteredItems before the delay, so the callback gets
                    // the item that was clicked even if the list changes during the 300 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> dataSource.onCountrySelected(selectedItem), 300);
                    Callback.onClick_EXIT();
                } catch (Throwable throwable) {
                    Callback.onClick_EXIT();
                    throw throwable;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.idnow_country_item_layout, parent, false);
        final CountryViewHolder holder = new CountryViewHolder(view);
        holder.nameView = view.findViewById(R.id.country_item);
        holder.flagView = view.findViewById(R.id.idnow_country_flag);
        // Sets a starting font only; onBindViewHolder applies bold or regular to each row.
        IDnowCommonUtils.applyFont(context, holder.nameView, "regular");
        return holder;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView flagView;

        public CountryViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public interface CountryAdapterListener {
        void onCountrySelected(CountryItem item);
    }
}
