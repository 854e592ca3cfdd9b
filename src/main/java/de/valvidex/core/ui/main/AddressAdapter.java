/*
 * Shows an editable list of address answers where each row is either a free-text field or a
 * dropdown that opens a separate picker screen. Rows are bound from the InputAnswer objects in
 * items. Typed text is written back into those same objects, and the presenter is told after every
 * change. selectedPosition and previousPosition hold the highlighted row. Touch, keyboard "next",
 * row clicks and dropdown taps each move the selection the same way: update selectedPosition,
 * rebind the old and new rows, then copy selected into previous. Binding then applies the
 * highlight colours and, for a selected text row, focus and keyboard.
 */
package de.valvidex.core.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bforbank.android.R;

import de.valvidex.ai.websocket.additionalDocument.UserInputField;
import de.valvidex.core.data.CountryItem;
import de.valvidex.core.data.InputAnswer;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Raw list whose elements are cast to InputAnswer everywhere. Its entries are changed in place
     * by the text watcher, and the same list object is handed to the presenter on every change.
     */
    public ArrayList items;
    /**
     * -1 means no row is selected. Both positions start at -1 so the first selection has no
     * earlier row to rebind.
     */
    public int selectedPosition;
    public int previousPosition;
    /**
     * Used without a null check by the text watcher and openOptions, so it must be assigned before
     * the user can type or tap a dropdown.
     */
    public UserInputFragmentListener presenter;

    public AddressAdapter(FragmentActivity context) {
        selectedPosition = -1;
        previousPosition = -1;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return ValueUtils.getSafeSize(items);
    }

    // 1 = dropdown row with options, 0 = free text input row
    @Override
    public final int getItemViewType(int position) {
        // A field marked as a dropdown but with no options falls back to type 0, so it renders as
        // a plain text row instead of a picker with nothing to pick.
        int viewType;
        if (ValueUtils.isEmpty(items)
                || !((InputAnswer)items.get(position)).field.isDropdown()
                || ValueUtils.isEmpty(((InputAnswer)items.get(position)).field.getOptions())) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InputAnswer item = (InputAnswer) items.get(position);
        if (holder instanceof InputViewHolder) {
            InputViewHolder inputViewHolder = (InputViewHolder) holder;

            inputViewHolder.titleView.setText(
                    LabelMapper.getDisplayName(item.field.getFieldLabel()));
            inputViewHolder.inputView.setText(item.value);
            inputViewHolder.inputView.setTextColor(ThemeColors.getColor(
                    ThemeColors.ThemeColor.TEXT));

            IDnowCommonUtils.applyFont(inputViewHolder.titleView.getContext(),
                    inputViewHolder.titleView, "regular");
            IDnowCommonUtils.applyFont(inputViewHolder.inputView.getContext(),
                    inputViewHolder.inputView, "regular");

            // Selection is applied only through rebinding. After a notifyItemChanged on this
            // position, the selected text row takes focus, puts the cursor at the end and asks for
            // the soft keyboard.
            if (selectedPosition == position) {
                inputViewHolder.titleView.setTextColor(
                        ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
                inputViewHolder.baseLine.setBackgroundColor(
                        ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));

                inputViewHolder.inputView.requestFocus();
                inputViewHolder.inputView.setSelection(
                        inputViewHolder.inputView.getText().length());

                InputMethodManager imm =
                        (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(
                        inputViewHolder.inputView, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Holders are recycled, so a row that is not selected must have its title and base
                // line reset explicitly, or a reused view would keep a previous row's highlight.
                inputViewHolder.titleView.setTextColor(
                        context.getResources().getColor(
                                R.color.idnow_ocr_result_color_title));
                inputViewHolder.baseLine.setBackgroundColor(
                        ThemeColors.getColor(
                                ThemeColors.ThemeColor.GRAY_2));
            }

            // The keyboard shows "done" on the last row or when the next row is a dropdown, which
            // has no EditText to move into. Otherwise it shows "next". For the last row the check
            // short-circuits, so getItemViewType is never called with an index past the end.
            if (position == ValueUtils.getSafeSize(items) - 1
                    || getItemViewType(position + 1) == 1) {
                inputViewHolder.inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                inputViewHolder.inputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        } else if (holder instanceof DropdownViewHolder) {
            DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;

            dropdownViewHolder.titleView.setText(
                    LabelMapper.getDisplayName(item.field.getFieldLabel()));
            dropdownViewHolder.valueView.setText(item.value);
            dropdownViewHolder.valueView.setTextColor(ThemeColors.getColor(
                    ThemeColors.ThemeColor.TEXT));

            IDnowCommonUtils.applyFont(dropdownViewHolder.titleView.getContext(),
                    dropdownViewHolder.titleView, "regular");
            IDnowCommonUtils.applyFont(dropdownViewHolder.valueView.getContext(),
                    dropdownViewHolder.valueView, "regular");

            // A selected dropdown row only changes colour; it has no editable view to focus.
            if (selectedPosition == position) {
                dropdownViewHolder.titleView.setTextColor(
                        ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
                dropdownViewHolder.baseLine.setBackgroundColor(
                        ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
            } else {
                dropdownViewHolder.titleView.setTextColor(
                context.getResources().getColor(
                        R.color.idnow_ocr_result_color_title));
                dropdownViewHolder.baseLine.setBackgroundColor(
                        ThemeColors.getColor(
                                ThemeColors.ThemeColor.GRAY_2));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 1 builds a text row, matching the 0/1 scheme of
        // getItemViewType.
        if (viewType != 1) {
            View view = inflater.inflate(R.layout.idnow_address_item_input_layout, parent, false);
            holder = new AddressAdapter.InputViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.idnow_address_item_layout, parent, false);
            holder = new AddressAdapter.DropdownViewHolder(view);
        }
        return holder;
    }

    public class InputViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final EditText inputView;
        public final View baseLine;

        /**
         * These colours and fonts are only starting values; onBindViewHolder overwrites the title
         * and text colours every time the row is bound.
         */
        @SuppressLint("ClickableViewAccessibility")
        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.address_item_title);
            inputView = itemView.findViewById(R.id.address_item_input);

            baseLine = itemView.findViewById(R.id.address_item_base_line);

            IDnowCommonUtils.applyFont(context, inputView, "regular");

            titleView.setTextColor(context.getResources().getColor(
                    R.color.idnow_ocr_result_color_title));
            inputView.setTextColor(context.getResources().getColor(
                    R.color.idnow_user_input_text_color));

            // Fires on every keystroke and also when onBindViewHolder calls setText. The trimmed
            // text is therefore written back into the bound InputAnswer even during binding.
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String inputTxt = inputView.getText().toString().trim();
                    int adapterPosition = getAdapterPosition();
                    // A holder that is detached or waiting for layout has no adapter position, and
                    // indexing items with it would fail, so such changes are dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }

                    AddressAdapter adapter = getAdapter();
                    ((InputAnswer) adapter.items.get(adapterPosition)).value = inputTxt;
                    // The presenter receives the whole list, not just the changed answer, after
                    // each edit.
                    adapter.presenter.onInputsChanged(adapter.items);
                }
                @Override
                public void afterTextChanged(Editable editable) { }
            });
            // Touching the field makes its row the selected one and rebinds the previously
            // selected row so its highlight clears.
            inputView.setOnTouchListener((v, event) -> {
                int adapterPosition = getAdapterPosition();
                AddressAdapter adapter = getAdapter();
                adapter.selectedPosition = adapterPosition;

                if (adapter.previousPosition >= 0) {
                    adapter.notifyItemChanged(adapter.previousPosition);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.previousPosition = adapter.selectedPosition;
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and taking focus.
                return false;
            });
            inputView.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    AddressAdapter adapter = getAdapter();
                    int adapterPosition = getAdapterPosition();
                    // Selection moves to the row below. Its rebind then gives it focus and the
                    // keyboard.
                    adapter.selectedPosition = adapterPosition + 1;

                    if (adapter.previousPosition >= 0) {
                        adapter.notifyItemChanged(adapter.previousPosition);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.previousPosition = adapter.selectedPosition;
                }
                // The action is not consumed, so the default handling of "next" or "done" also
                // runs.
                return false;
            });
            // Tapping the row outside the field hands focus to the next row's input. On the last
            // row it clears the selection instead.
            itemView.setOnClickListener(v -> {
                AddressAdapter adapter = getAdapter();
                RecyclerView.LayoutManager layoutManager =
                        ((RecyclerView)itemView.getParent()).getLayoutManager();
                View targetView;
                int targetPosition;
                // Example with three rows: tapping row 1 targets row 2. Tapping row 2 gives 2 + 1
                // < 3 false, so the target becomes NO_POSITION and the row's own itemView, which
                // is not an EditText.
                if (getAdapterPosition() + 1 < ValueUtils.getSafeSize(adapter.items)) {
                    targetPosition = getAdapterPosition() + 1;
                    View rowView = layoutManager.findViewByPosition(targetPosition);
                    // findViewByPosition returns null for a row that is not currently laid out, in
                    // which case no view is focused here, but the selection still moves.
                    targetView = rowView == null ? null : rowView.findViewById(R.id.address_item_input);
                } else {
                    targetPosition = RecyclerView.NO_POSITION;
                    targetView = itemView;
                }

                if (targetView instanceof EditText) {
                    EditText targetEditText = (EditText)targetView;
                    targetEditText.setFocusableInTouchMode(true);
                    targetEditText.requestFocus();
                    targetEditText.setSelection(targetEditText.getText().length());

                    InputMethodManager imm =
                            (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(targetEditText, InputMethodManager.SHOW_IMPLICIT);
                }

                if (adapter.previousPosition >= 0) {
                    adapter.notifyItemChanged(adapter.previousPosition);
                }
                adapter.selectedPosition = targetPosition;
                // NO_POSITION is -1, so no row is rebound, and previousPosition also becomes -1,
                // leaving nothing highlighted.
                if (adapter.selectedPosition >= 0) {
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                adapter.previousPosition = adapter.selectedPosition;
            });

            IDnowCommonUtils.applyFont(context, titleView, "regular");
        }

        /**
         * Lets code outside this holder reach the owning adapter's shared selection state.
         */
        final AddressAdapter getAdapter() {
            return AddressAdapter.this;
        }
    }

    /**
     * Row for a field with options. Its value is read-only here and is changed only through the
     * picker screen opened by openOptions.
     */
    public class DropdownViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView valueView;
        public final View baseLine;

        public DropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.address_item_title);
            valueView = itemView.findViewById(R.id.address_item_field);

            baseLine = itemView.findViewById(R.id.address_item_base_line);

            titleView.setTextColor(context.getResources().getColor(
                    R.color.idnow_ocr_result_color_title));
            valueView.setTextColor(context.getResources().getColor(
                    R.color.idnow_color_text));
            itemView.setOnClickListener(v -> {
                openOptions(v);
            });

            IDnowCommonUtils.applyFont(context, titleView, "regular");
            IDnowCommonUtils.applyFont(context, valueView, "regular");
        }

        /**
         * Follows the same selection steps as the text rows, but first hides the keyboard. It
         * rebinds the newly selected row only after the picker fragment has been added.
         */
        public final void openOptions(View view) {
            int adapterPosition = getAdapterPosition();
            AddressAdapter adapter = AddressAdapter.this;

            adapter.selectedPosition = adapterPosition;
            if (adapter.previousPosition >= 0) {
                adapter.notifyItemChanged(adapter.previousPosition);
            }
            IDnowCommonUtils.hideKeyboard(adapter.context, view);

            // Build the sorted option list of the selected field and open it in its own screen
            UserInputFragmentListener listener = adapter.presenter;
            int position = adapter.selectedPosition;
            String title = titleView.getText().toString();
            ArrayList<CountryItem> options = new ArrayList<>();
            UserInputFragment inputFragment = listener.owner;
            // Options are read from the owner fragment's inputFields rather than from items. This
            // relies on both lists having the same order so that position indexes the same field.
            for (UserInputField.Option option : ((InputAnswer) inputFragment.inputFields.get(position)).field.getOptions()) {
                String label = LabelMapper.getDisplayName(option.getLabel());
                String value = option.getValue();
                CountryItem countryItem = new CountryItem();
                countryItem.label = label;
                countryItem.value = value;
                options.add(countryItem);
            }
            // String.compareTo is case-sensitive, so "Zambia" sorts before "albania", because
            // uppercase letters have lower character codes.
            Collections.sort(options, (first, second) -> first.label.compareTo(second.label));
            IDnowActivity activity = inputFragment.activityOwner.activity;
            Bundle bundle = new Bundle();
            // Position, title and the sorted options are the arguments CountryPickerFragment opens
            // with.
            bundle.putInt("position_data", position);
            bundle.putString("title_data", title);
            bundle.putParcelableArrayList("list_country_data", options);
            FragmentNavigator.addFragment(activity, R.id.activity_idnow_root, CountryPickerFragment.class, bundle, true,
                    R.anim.idnow_slide_in_right, R.anim.idnow_no_change);

            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.previousPosition = adapter.selectedPosition;
        }
    }

    /**
     * Callback shape for receiving the full answer list after an edit.
     */
    public interface ItemListener {
        void onInputsChanged(ArrayList<InputAnswer> answers);
    }
}
