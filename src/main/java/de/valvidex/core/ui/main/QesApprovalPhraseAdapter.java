package de.valvidex.core.ui.main;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowLottieCheckBox;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.ValueUtils;

/**
 * RecyclerView adapter for displaying QES approval phrases. Each phrase is displayed with a
 * checkbox.
 */
public class QesApprovalPhraseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Array of approval phrase objects to be displayed
     */
    public IDnowQesApprovalPhrase[] phrases;

    /**
     * Layout inflater for creating new view instances
     */
    public final LayoutInflater inflater;

    /**
     * Parent activity for context reference
     */
    public final IDnowActivity activity;

    /**
     * Fragment listening to this adapter
     */
    public QesApprovalFragment phraseListener;

    /**
     * Initializes the adapter with proper context and layout inflater.
     *
     * @param activity The parent IDnowActivity providing context for UI creation
     */
     public QesApprovalPhraseAdapter(IDnowActivity activity){
        this.activity = activity;
        // The inflater comes from the activity, so item views use the activity's theme.
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Creates a view holder by inflating a new layout for each items.
     *
     * @param parent ViewGroup to which the new item view will be added
     * @param viewType Type identifier for the view (not used in this implementation)
     * @return A new PhraseViewHolder instance with inflated layout
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here; RecyclerView adds it to parent itself.
        View view = inflater.inflate(R.layout.idnow_qes_start_sign_item, parent, false);
        return new PhraseViewHolder(view);
    }

    /**
     * Binds data to the view holder at the specified position.
     * Sets the approval phrase text with formatted links for interactive elements.
     *
     * @param holder The view holder to bind data to
     * @param position The position of the item in the dataset
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhraseViewHolder phraseViewHolder = (PhraseViewHolder) holder;
        // A position outside the array, or a null array, leaves the holder's current text
        // unchanged.
        if (phrases != null && phrases.length > position) {
            setPhraseHtml(phraseViewHolder.phraseText, phrases[position].getPhrase());
        }
    }

    /**
     * Sets HTML content to the TextView with special handling for links.
     * Converts HTML formatting into styled text and replaces every URLSpan with a LinkSpan.
     *
     * @param textView The TextView to display the formatted HTML content
     * @param html The HTML string to be formatted and displayed
     */
    @SuppressWarnings("deprecation")
    public void setPhraseHtml(TextView textView, String html) {
        // A null or empty phrase leaves the TextView's current text and movement method unchanged.
        if (!ValueUtils.isEmptyString(html)) {
            CharSequence sequence = Html.fromHtml(html);
            // The result is copied into a builder because its spans are swapped one by one below.
            SpannableStringBuilder spannableSequence = new SpannableStringBuilder(sequence);

            // All URL spans are collected before the loop, so the swaps do not affect the
            // iteration.
            URLSpan[] spans = spannableSequence.getSpans(0, sequence.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = spannableSequence.getSpanStart(span);
                int end = spannableSequence.getSpanEnd(span);
                int flags = spannableSequence.getSpanFlags(span);

                LinkSpan linkSpan = new LinkSpan(this, span);
                // The new span gets the same range and flags as the link it replaces. Removing the
                // URLSpan leaves only LinkSpan to handle the click.
                spannableSequence.setSpan(linkSpan, start, end, flags);
                spannableSequence.removeSpan(span);
            }
            textView.setText(spannableSequence);
            // ClickableSpan only receives clicks when the TextView has LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The number of phrases to be displayed, or 0 if phrases is null
     */
    @Override
    public int getItemCount() {
        // A null array counts as zero items.
        return phrases != null ? phrases.length : 0;
    }

    /**
     * ViewHolder for QES approval phrases in the RecyclerView.
     * Each holder is associated with a single QES phrase item view that includes:
     * - A checkbox for approval selection
     * - A text view displaying the phrase with formatted links
*/
    public class PhraseViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_INDEX = 0;

        /**
         * Text view that displays the approval phrase with formatted links
         */
        public final TextView phraseText;

        /**
         * Constructor that initializes the ViewHolder by finding and storing
         * references to the UI components within the item layout.
         * Sets up the checkbox behavior and phrase text display.
         *
         * @param itemView The inflated view for this holder's item
         */
        public PhraseViewHolder(View itemView) {
            super(itemView);
            // Each holder sets up its own checkbox once, when the holder is created.
            IDnowLottieCheckBox checkBox = itemView.findViewById(R.id.phrase_checkbox);
            checkBox.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.checkbox.unchecked"));
            LottieAnimations.setAnimationSource(checkBox, "animation_checkbox.json", R.raw.idnow_animation_checkbox);

            checkBox.setOnCheckedChangeListener(checked -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                QesApprovalFragment approvalFragment = phraseListener;
                IDnowQesApprovalPhrase[] checkedPhrases = SessionData.getInstance().qesApprovalPhrases;
                checkedPhrases[position].setChecked(checked);
                // The updated array is stored back before the enabled state is recomputed and posted to
                // the UI thread.
                SessionData.getInstance().qesApprovalPhrases = checkedPhrases;
                boolean enabled = IDnowCommonUtils.isNetworkAvailable(approvalFragment.getContext());
                approvalFragment.requireActivity().runOnUiThread(new EnableContinueButtonRunnable(approvalFragment, enabled));
                // Only positions 0 to 9 get a word; position 10 and above are logged as "Nth".
                String[] ordinals = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth", "Tenth"};
                InsightsLogger.recordEvent((position < 10 ? ordinals[position] : "Nth") + " approval checkbox clicked");
            });

            phraseText = itemView.findViewById(R.id.phrase_text);

            // Uses the outer adapter's activity, so this holder has to be an inner class of the
            // adapter.
            IDnowCommonUtils.applyFont(activity, phraseText, "regular");
            phraseText.setLinkTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
            Linkify.addLinks(phraseText, Linkify.WEB_URLS);
        }
    }

    /**
     * Callback interface for the phrase list.
     */
    public interface PhraseCallback {
    }
}
