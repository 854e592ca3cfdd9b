/*
 * Lets the user view and edit a card number, a birth date and an expiry date held in the
 * SessionData singleton. On creation the stored values are loaded into three text fields, and the
 * dates are converted from the compact yyMMdd storage form to dd/MM/yyyy. Tapping a date field
 * opens a DatePickerFragment that writes the chosen date back into that field. The save button
 * converts the dates back to yyMMdd and writes the non-empty fields before closing. The card
 * number lives in reasonCode, the birth date in reasonText and the expiry date in reasonDetail,
 * and both loading and saving use those same fields.
 */
package de.valvidex.core.ui.emirates;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bforbank.android.R;

import de.valvidex.core.dto.SessionData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class IDnowEmiratesCardInputActivity extends AppCompatActivity {

    public EditText cardNumberInput;
    public EditText birthDateInput;
    public EditText expirationDateInput;
    public Button saveButton;

    // Converts a stored "yyMMdd" date into the "dd/MM/yyyy" display form; returns "" if it cannot be parsed.
    @SuppressLint("SimpleDateFormat")
    public static String toDisplayDate(String sourceDate){
        try {
            final DateFormat destinationFormatter = new SimpleDateFormat("dd/MM/yyyy");
            final SimpleDateFormat sourceFormatter = new SimpleDateFormat("yyMMdd");

            // SimpleDateFormat places a two-digit yy year within 80 years before to 20 years after
            // the current time, so the stored year is expanded to a four-digit year inside that
            // window.
            final Date date = sourceFormatter.parse(sourceDate);
            if (date != null) {
                return destinationFormatter.format(date);
            }
        } catch (Exception ignored) {}

        return "";
    }

    // Converts a "dd/MM/yyyy" display date back into the stored "yyMMdd" form; returns "" if it cannot be parsed.
    @SuppressLint("SimpleDateFormat")
    public static String toStorageDate (String sourceDate) {
        try {
            final DateFormat destinationFormatter = new SimpleDateFormat("dd/MM/yyyy");
            final SimpleDateFormat sourceFormatter = new SimpleDateFormat("yyMMdd");

            // Parsing uses the display pattern and formatting uses the storage pattern, the
            // reverse of toDisplayDate. A date loaded by onCreate and saved unchanged therefore
            // maps back to the same yyMMdd string.
            final Date date = destinationFormatter.parse(sourceDate);
            if (date != null) {
                return sourceFormatter.format(date);
            }
        } catch (Exception ignored) {}

        return "";
    }

    /**
     * Empty fields are skipped, so clearing a field keeps the previously stored value.
     * An unparseable date, for which toStorageDate returns "", is skipped as well and keeps the
     * previously stored value. The screen always closes, even when nothing was written.
     */
    public final void saveCardData() {
        // The card number is stored exactly as typed, with no check on its format.
        if (!cardNumberInput.getText().toString().isEmpty()) {
            final SessionData sessionData = SessionData.getInstance();
            final String cardNumber = cardNumberInput.getText().toString();
            if (cardNumber != null) {
                sessionData.reasonCode = cardNumber;
            }
        }
        if (!birthDateInput.getText().toString().isEmpty()) {
            final SessionData sessionData = SessionData.getInstance();
            final String birthDate = toStorageDate(birthDateInput.getText().toString());
            if (!birthDate.isEmpty()) {
                sessionData.reasonText = birthDate;
            }
        }
        if (!expirationDateInput.getText().toString().isEmpty()) {
            final SessionData sessionData = SessionData.getInstance();
            final String expirationDate = toStorageDate(expirationDateInput.getText().toString());
            if (!expirationDate.isEmpty()) {
                sessionData.reasonDetail = expirationDate;
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.idnow_activity_emirates_card_input);

        cardNumberInput = findViewById(R.id.input_card_no);
        birthDateInput = findViewById(R.id.input_date_of_birth);
        expirationDateInput = findViewById(R.id.input_expiration_date);
        saveButton = findViewById(R.id.btn_save);

        // Stored dates go through toDisplayDate, so a malformed stored value shows as an empty
        // field rather than as raw text.
        cardNumberInput.setText(SessionData.getInstance().reasonCode);
        birthDateInput.setText(toDisplayDate(SessionData.getInstance().reasonText));
        expirationDateInput.setText(toDisplayDate(SessionData.getInstance().reasonDetail));

        // Each view gets its own listener instance, and the integer picks the branch in
        // CardInputClickListener's switch.
        saveButton.setOnClickListener(new CardInputClickListener(this, 0));
        birthDateInput.setOnClickListener(new CardInputClickListener(this, 1));
        expirationDateInput.setOnClickListener(new CardInputClickListener(this, 2));

    }

    /**
     * A dialog that picks a date and writes it as text into one EditText. The system can recreate
     * the fragment with targetInput reset to null. To survive that, it saves the target's view id
     * and, when targetInput is null at selection time, looks the field up again by that id in the
     * hosting activity.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        public EditText targetInput = null;

        private static final String KEY_TARGET_INPUT_ID = "targetInputId";
        private int targetInputId = View.NO_ID;

        @NonNull
        @NotNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                targetInputId = savedInstanceState.getInt(KEY_TARGET_INPUT_ID, View.NO_ID);
            }
            // The dialog always opens on today's date, not on the date already in the field.
            final Calendar calendar = Calendar.getInstance();
            final int mYear = calendar.get(Calendar.YEAR);
            final int mMonth = calendar.get(Calendar.MONTH);
            final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(requireActivity(), this, mYear, mMonth, mDay);
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // The live view's id is used when there is one. After a recreation targetInput is
            // null, so the id restored in onCreateDialog is saved again and survives further
            // recreations.
            outState.putInt(KEY_TARGET_INPUT_ID, targetInput != null ? targetInput.getId() : targetInputId);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so month 2 becomes 3 and is padded to "03". The
            // day is not padded: day 7 gives "7/03/" followed by the year.
            final int actualMonth = month + 1;
            final String mm = (actualMonth < 10 ? "0" : "") + actualMonth;
            if (targetInput == null) {
                targetInput = requireActivity().findViewById(targetInputId);
            }
            // toStorageDate can still parse the unpadded day, because SimpleDateFormat ignores the
            // letter count when fields are separated by slashes.
            targetInput.setText(day + "/" + mm + "/" + year);
        }
    }
}
