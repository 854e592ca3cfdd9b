/*
 * Lets the user enter or confirm the phone number that receives the signing code, then stores it
 * in SessionData and moves the session on. onCreateView builds the views and wires listeners;
 * onActivityCreated then splits the stored userId into a dialing prefix and a local number,
 * presets the spinner, and registers a ConnectionListener on the host activity. Connection
 * callbacks, onResume and the number field keep the confirm button's enabled state in step with
 * connectivity and input. A confirm click opens a dialog, and only its positive button writes
 * prefix, number and country code to SessionData.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.data.Country;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.ValueUtils;

import java.util.Arrays;

public class ConfirmPhoneFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public TextView headerText;
    public TextView mainText;
    public AppCompatSpinner countrySpinner;
    public EditText phonePrefixInput;
    public EditText phoneNumberInput;
    public IDnowPrimaryButton confirmButton;
    public String selectedPrefix;
    public String selectedCountryCode;
    private ConnectionListener connectionListener;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Disabled unless connected and the trimmed number is non-empty. Returns early while the views
     * are still null, that is before onCreateView has run, so connection callbacks arriving at
     * that point do nothing.
     */
    public void updateConfirmButton(boolean isConnected) {
        IDnowPrimaryButton iDnowPrimaryButton = this.confirmButton;
        if (iDnowPrimaryButton == null || this.phoneNumberInput == null) {
            return;
        }
        if (!isConnected || this.phoneNumberInput.getText().toString().trim().length() == 0) {
            this.confirmButton.setEnabled(false);
        } else {
            iDnowPrimaryButton.setEnabled(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.headerText.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.header", "Confirm number"));
        this.mainText.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.message", "To start the signing process, please enter or confirm your phone number for receiving the signing code."));
        String storedNumber = SessionData.getInstance().userId;
        String prefix = "";
        // The dialing prefix of the stored number is the first 2, 3 or 4 characters that match a known country
        if (!TextUtils.isEmpty(storedNumber) && storedNumber.length() >= 4) {
            // Worked case: if the first three characters form a known code, the two-character
            // lookup fails, the three-character one matches, and the prefix is those three
            // characters. A number shorter than 4 characters, or with no match, leaves the prefix
            // empty.
            String substring = storedNumber.substring(0, 2);
            if (Country.findByCode(substring) == null) {
                substring = storedNumber.substring(0, 3);
                if (Country.findByCode(substring) == null) {
                    substring = storedNumber.substring(0, 4);
                    if (Country.findByCode(substring) != null) {
                        prefix = substring;
                    }
                } else {
                    prefix = substring;
                }
            } else {
                prefix = substring;
            }
        }
        this.selectedPrefix = prefix;
        this.phonePrefixInput.setText(prefix);
        String currentPrefix = this.selectedPrefix;
        // Index of the country with the detected prefix, or 0 if there is none
        int countryIndex = 0;
        if (!TextUtils.isEmpty(currentPrefix)) {
            Country[] countryArr = Country.countries;
            // Sorts the shared Country.countries array in place by name.
            Arrays.sort(countryArr, new Country.CountryNameComparator());
            for (int i = 0; i < countryArr.length; i++) {
                if (currentPrefix.equals(countryArr[i].dialCode)) {
                    countryIndex = i;
                    break;
                }
            }
        }
        // With no stored number the spinner stays on position 0. Otherwise the detected prefix is
        // cut off the number and the spinner moves to countryIndex + 1, since onItemSelected reads
        // spinner position p as adapter item p - 1.
        if (ValueUtils.isBlank(storedNumber)) {
            this.countrySpinner.setSelection(0);
        } else {
            EditText editText = this.phoneNumberInput;
            String prefixText = this.selectedPrefix;
            editText.setText(storedNumber.substring(prefixText.length()));
            this.countrySpinner.setSelection(countryIndex + 1);
        }
        // With an empty prefix countryIndex stays 0, so this takes the first sorted country's
        // code.
        this.selectedCountryCode = CountryArrayAdapter.SORTED_COUNTRIES[countryIndex].countryCode;
        this.confirmButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.confirmButton", "Confirm"));
        final FragmentActivity activity = getActivity();
        ((IDnowActivity) activity).socketClient = connectionListener = new ConnectionListener() {
            @Override // de.valvidex.core.network.ConnectionListener
            public void onConnectionLost() {
                ConfirmPhoneFragment.this.updateConfirmButton(false);
                ((IDnowActivity) activity).showMessageDialog(ConfirmPhoneFragment.this.getResources().getString(R.string.idnow_platform_error_noConnection));
            }

            @Override // de.valvidex.core.network.ConnectionListener
            public void onConnectionRestored() {
                ConfirmPhoneFragment.this.updateConfirmButton(true);
            }
        };
        InsightsLogger.recordEvent("Confirm number screen shown");
        InsightsLogger.startEvent("TS_Confirm name Screen");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The finally block keeps the ENTER/EXIT calls paired, including on the early returns
        // below.
        Callback.onClick_ENTER(view);
        try {
            final IDnowActivity iDnowActivity = (IDnowActivity) requireActivity();
            if (view.getId() == R.id.button_confirm) {
                // An empty number does nothing here; the button is normally disabled in that case
                // anyway.
                if (this.phoneNumberInput.getText().toString().trim().length() == 0) {
                    return;
                }
                if (ValueUtils.isBlank(this.selectedPrefix)) {
                    iDnowActivity.showMessageDialog(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.alert.chooseCountry.message", "Please pick your country first!"));
                    return;
                }
                // The trimmed number is captured when the dialog opens; the positive button stores
                // this value even if the field changes while the dialog is shown.
                final String trim = this.phoneNumberInput.getText().toString().trim();
                AlertDialog.Builder builder = new AlertDialog.Builder(iDnowActivity);
                builder.setTitle(this.selectedPrefix + " " + trim);
                builder.setMessage(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.alert.message", "Please confirm this phone number is correct."));
                builder.setPositiveButton(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.alert.confirm", "Confirm"), new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        InsightsLogger.recordEvent("Confirm number_Confirm Button");
                        // Prefix and country code are read from the fields when the button is
                        // pressed, so a spinner change made after the dialog opened is what gets
                        // stored.
                        SessionData.getInstance().phonePrefix = ConfirmPhoneFragment.this.selectedPrefix;
                        SessionData.getInstance().phoneNumber = trim;
                        SessionData.getInstance().phoneCountryCode = ConfirmPhoneFragment.this.selectedCountryCode;
                        // The three SessionData fields are set before this state request, so
                        // whatever handles it can read them.
                        iDnowActivity.handleStateRequest(SessionState.ESIGNING_INPUT_MOBILE_NUMBER);
                    }
                });
                builder.setNegativeButton(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.alert.cancel", "Cancel"), new DismissOnClickListener());
                builder.create().show();
            } else if (view.getId() == R.id.idnow_close_button) {
                // The close button leaves the screen without saving the number.
                iDnowActivity.launchIntoRoot(iDnowActivity, 0);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.idnow_fragment_qes_confirm_phone, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.header_text);
        this.headerText = textView;
        IDnowCommonUtils.applyFont(getContext(), textView, "regular");
        TextView textView2 = (TextView) inflate.findViewById(R.id.main_text);
        this.mainText = textView2;
        IDnowCommonUtils.applyFont(getContext(), textView2, "regular");
        this.countrySpinner = (AppCompatSpinner) inflate.findViewById(R.id.flag_spinner);
        Context context = getContext();
        // The spinner and the index lookup in onActivityCreated both rely on SORTED_COUNTRIES
        // ordering, with spinner positions offset by one.
        CountryArrayAdapter countryArrayAdapter = new CountryArrayAdapter(context, R.layout.idnow_flag_spinner_item, CountryArrayAdapter.SORTED_COUNTRIES);
        countryArrayAdapter.inflater = LayoutInflater.from(context);
        this.countrySpinner.setAdapter(countryArrayAdapter);
        this.countrySpinner.setOnItemSelectedListener(this);
        this.phonePrefixInput = (EditText) inflate.findViewById(R.id.phone_prefix);
        IDnowCommonUtils.applyFont(getContext(), this.phonePrefixInput, "regular");
        this.phoneNumberInput = (EditText) inflate.findViewById(R.id.phone_number);
        IDnowCommonUtils.applyFont(getContext(), this.phoneNumberInput, "regular");
        // The watcher is given this fragment so that typing can update the fragment's state, such
        // as the confirm button.
        this.phoneNumberInput.addTextChangedListener(new PhoneTextWatcher(this));
        IDnowPrimaryButton iDnowPrimaryButton = (IDnowPrimaryButton) inflate.findViewById(R.id.button_confirm);
        this.confirmButton = iDnowPrimaryButton;
        iDnowPrimaryButton.setOnClickListener(this);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(lottieAnimationView, "animation_close.json", R.raw.idnow_animation_close_button);
        // Tints only the close animation's "disabledState" layer with the grey button colour.
        LottieAnimations.applyColorFilter(lottieAnimationView, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        lottieAnimationView.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
        lottieAnimationView.setOnClickListener(this);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener registered in onActivityCreated, and ends the timed event started
        // there under the same name; the two strings must stay equal.
        IDnowActivity.releaseSocketClient(getActivity(), connectionListener);
        InsightsLogger.endEvent("TS_Confirm name Screen");
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Callback.l(view);
        try {
            // Position 0 maps to no country, so selecting it leaves the current prefix and country
            // code unchanged.
            if (position != 0) {
                // Adapter item position - 1 matches the +1 offset used when setting the selection
                // in onActivityCreated.
                Country country = (Country) adapterView.getItemAtPosition(position - 1);
                this.selectedCountryCode = country.countryCode;
                this.selectedPrefix = country.dialCode;
                this.phonePrefixInput.setText(country.dialCode);
                InsightsLogger.recordEvent("Confirm number_Country Picker clicked");
            }
        } finally {
            Callback.m();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The ConnectionListener reports only changes, so the current network state is read here
        // to set the initial button state on each resume.
        updateConfirmButton(IDnowCommonUtils.isNetworkAvailable(getContext()));
    }
}
