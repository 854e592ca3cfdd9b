/*
 * Shows a two-button prompt asking the user to turn NFC on, using the generic dialog layout.
 * onCreateView only inflates the layout. onViewCreated then fills the title, message and both
 * buttons with texts from LabelMapper, each passed a fallback string. It also wires the two
 * buttons to click handlers and applies the regular font to all four text views.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;

import org.jetbrains.annotations.NotNull;

public class NfcDialogFragment extends Fragment {

    public static final int DEFAULT_FRAGMENT_TYPE = 0x0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.idnow_fragment_dialog_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.nfcPopup.title", "Turn ON NFC"));

        TextView messageView = view.findViewById(R.id.message_body_view);
        messageView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.nfcPopup.message", "In order to proceed the identification, we require that NFC to be enabled."));

        TextView cancelButton = view.findViewById(R.id.no_button);
        cancelButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.nfcPopup.cancelButton", "Cancel"));

        // Cancel and settings share one listener class and are told apart only by the int given
        // here: 0 for cancel, and 1 below for settings.
        cancelButton.setOnClickListener(new NfcClickListener(this, 0));

        TextView settingsButton = view.findViewById(R.id.yes_button);
        settingsButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.nfcPopup.OKbutton", "Settings"));
        // Only the settings button gets the primary theme colour; cancel keeps the colour from the
        // layout.
        settingsButton.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
        settingsButton.setOnClickListener(new NfcClickListener(this, 1));

        // Fonts are applied after the texts are set. getContext is non-null here because
        // onViewCreated runs while the fragment is attached.
        IDnowCommonUtils.applyFont(getContext(), titleView, "regular");
        IDnowCommonUtils.applyFont(getContext(), messageView, "regular");
        IDnowCommonUtils.applyFont(getContext(), cancelButton, "regular");
        IDnowCommonUtils.applyFont(getContext(), settingsButton, "regular");
    }
}
