/*
 * Lists OCR results as title and value rows in a RecyclerView and wires the redo and proceed
 * buttons found in the given result layout. The constructor sets the button labels, tints the
 * proceed button and attaches RetryClickListener and ContinueClickListener. Each of those holds
 * this adapter in order to reach listener. results starts empty and is a public field that callers
 * fill or replace. The MRZ field gets no title or text.
 */
package de.valvidex.core.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.OcrResult;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowGhostButton;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class OcrResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the click listeners read this field; the adapter itself never calls it.
     */
    public final OcrAdapterListener listener;
    public final IDnowGhostButton cancelButton;
    public final IDnowPrimaryButton proceedButton;
    public final Context context;

    public final LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until results is filled or replaced.
     */
    public List<OcrResult> results = new ArrayList<>();

    public OcrResultAdapter(final Activity activity, final OcrAdapterListener listener, final LinearLayout resultLayout) {
        inflater = LayoutInflater.from(activity);

        this.listener = listener;
        this.context = activity;

        resultLayout.setBackgroundColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

        // Both buttons are looked up in resultLayout, not in the RecyclerView rows, so that layout
        // must contain ocr_id_cancel and ocr_id_ok.
        cancelButton = resultLayout.findViewById(R.id.ocr_id_cancel);
        cancelButton.setText(LabelMapper.getDisplayName("idnow.platform.ocr.v2.checkscreen.redoButton"));
        cancelButton.setOnClickListener(new RetryClickListener(this));

        proceedButton = resultLayout.findViewById(R.id.ocr_id_ok);
        proceedButton.setText(LabelMapper.getDisplayName("idnow.platform.ocr.v2.checkscreen.proceedButton"));
        // States are matched in order: a pressed button gets PRIMARY_DARK, and any other enabled
        // button gets PRIMARY.
        ViewCompat.setBackgroundTintList(
                proceedButton,
                new ColorStateList(
                        new int[][]{
                                {android.R.attr.state_pressed},
                                {android.R.attr.state_enabled},
                        },
                        new int[]{
                                ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_DARK),
                                ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY)}));
        // The redo button triggers a capture request with false and this button with true, both
        // through the fragment's IDnowActivity.
        proceedButton.setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public int getItemCount() {
        return ValueUtils.isEmpty(results) ? 0 : results.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row uses the single view type 1, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OcrResultViewHolder textholder = (OcrResultViewHolder) holder;
        final OcrResult ocrResult = results.get(position);
        // Null entries and the MRZ field leave the title and the text untouched; only the divider
        // below is set for them.
        if (ValueUtils.isNotNull(ocrResult) && !"idnow.platform.ocr.checkscreenLabel.mrz".equals(ocrResult.getFieldType())) {
            final String textKey = results.get(position).getFieldType();
            final String titleKey = LabelMapper.getDisplayName(textKey);
            final String textVal = results.get(position).getPlainText();
            // Street and city may wrap to five lines, and every other field is cut to one line;
            // the key comparison ignores case.
            if (textKey.equalsIgnoreCase("idnow.platform.ocr.checkscreenLabel.addressStreet") || textKey.equalsIgnoreCase("idnow.platform.ocr.checkscreenLabel.addressCity")) {
                textholder.textView.setMaxLines(5);
            } else {
                textholder.textView.setMaxLines(1);
            }
            textholder.titleView.setText(titleKey);
            textholder.textView.setText(textVal);
        }
        // The divider is hidden only under the last row. For example, with 4 results, position 3
        // has no divider and positions 0 to 2 show one. Both branches are needed because holders
        // are reused.
        if (position == this.getItemCount() - 1) {
            textholder.dividerView.setVisibility(View.GONE);
        } else {
            textholder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.idnow_ocr_result_item_body, parent, false);
        final OcrResultViewHolder holder = new OcrResultViewHolder(view);
        holder.titleView = view.findViewById(R.id.ocr_id_title);
        holder.textView = view.findViewById(R.id.ocr_id_text);
        holder.dividerView = view.findViewById(R.id.divider);

        // Both text views get the regular font once, when the holder is created; binding does not
        // change fonts.
        IDnowCommonUtils.applyFont(context, holder.titleView, "regular");
        IDnowCommonUtils.applyFont(context, holder.textView, "regular");
        return holder;
    }

    public class OcrResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView textView;
        public View dividerView;

        public OcrResultViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Both click listeners cast this to OcrResultFragment, so any other implementation fails with
     * ClassCastException on the first click.
     */
    public interface OcrAdapterListener {
    }
}
