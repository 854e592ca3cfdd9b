/*
 * Lists cancellation reasons as single-choice rows for the abort screen. Each row shows its
 * reason's mapped label and a radio button that is checked only at selectedPosition. Tapping a row
 * moves the selection, redraws the list, and copies the chosen reason's code and label into the
 * AbortReasonFragment held in listener, then enables that fragment's finish button.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.core.data.rest.IDnowCancelReason;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;

public class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * This field is set from outside. When it is null, taps still move the selection but report
     * nothing.
     */
    public AbortReasonFragment listener;
    public final LayoutInflater inflater;
    /**
     * The list order is the adapter position used for binding and for the lookup on click.
     */
    public ArrayList<IDnowCancelReason> reasons = new ArrayList<>();
    /**
     * -1 means no row is selected, so every radio starts unchecked.
     */
    public int selectedPosition = -1;

    public interface ReasonListener {
    }

    public ReasonAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(R.layout.idnow_cancel_reason_item_layout, viewGroup, false);
        ReasonViewHolder reasonViewHolder = new ReasonViewHolder(inflate);
        reasonViewHolder.reasonText = (TextView) inflate.findViewById(R.id.reason_text);
        reasonViewHolder.reasonRadio = (RadioButton) inflate.findViewById(R.id.reason_radio);
        IDnowCommonUtils.applyFont(this.context, reasonViewHolder.reasonText, "regular");
        return reasonViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewHolder;
        reasonViewHolder.reasonText.setText(LabelMapper.getDisplayName(this.reasons.get(position).getLabel()));
        CompoundButton reasonRadio = reasonViewHolder.reasonRadio;
        // Both checked states are set explicitly because a recycled row keeps whatever state it
        // showed before.
        if (this.selectedPosition != position) {
            reasonRadio.setChecked(false);
        } else {
            reasonRadio.setChecked(true);
        }
        // A new listener is attached on every bind. It captures the holder's adapter position when
        // it is created, not when it is clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final int adapterPosition;

            {
                this.adapterPosition = reasonViewHolder.getAdapterPosition();
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Callback.onClick_ENTER(view);
                try {
                    ReasonAdapter.this.selectedPosition = this.adapterPosition;
                    // A full refresh rebinds every visible row, which clears the old radio and
                    // checks only the new one.
                    ReasonAdapter.this.notifyDataSetChanged();
                    AbortReasonFragment abortReasonFragment = ReasonAdapter.this.listener;
                    if (abortReasonFragment != null) {
                        IDnowCancelReason iDnowCancelReason = (IDnowCancelReason) ReasonAdapter.this.reasons.get(this.adapterPosition);
                        iDnowCancelReason.getCode();
                        abortReasonFragment.selectedReason = iDnowCancelReason.getCode();
                        abortReasonFragment.hasReason = true;
                        abortReasonFragment.cancelLabel = iDnowCancelReason.getLabel();
                        // hasReason was set true just above, so after any tap with a listener
                        // present the finish button ends up enabled, whether or not a reason is
                        // required.
                        if (!AppConfig.getInstance().isReasonRequired()) {
                            abortReasonFragment.finishButton.setEnabled(true);
                        } else if (abortReasonFragment.hasReason) {
                            abortReasonFragment.finishButton.setEnabled(true);
                        } else {
                            abortReasonFragment.finishButton.setEnabled(false);
                        }
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return ValueUtils.getSafeSize(this.reasons);
    }

    /**
     * Holds the radio button and label found once in onCreateViewHolder, so binds do not repeat
     * the lookups.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public RadioButton reasonRadio;
        public TextView reasonText;

        public ReasonViewHolder(View view) {
            super(view);
        }
    }
}
