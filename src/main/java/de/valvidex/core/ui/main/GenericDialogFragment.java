/*
 * Shows a message screen whose title, message and two button labels come from the fragment
 * arguments, which are read in onViewCreated after the layout is inflated. Both buttons get a
 * SettingsClickListener holding this fragment and a number that tells the buttons apart. The ok
 * button takes the theme's primary color, and all four texts use the regular font.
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

import org.jetbrains.annotations.NotNull;

/**
 * A {@link Fragment} that shows a simple message based dialog with a
 * couple of buttons.
 */
public class GenericDialogFragment
    extends Fragment {

  public static final int ZERO = 0;

  public String title, message, cancelButtonText, okButtonText;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.idnow_fragment_dialog_generic, container, false);
  }


  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // A missing key falls back to an empty string; with no arguments at all, the four fields keep
    // whatever values they already hold.
    if(getArguments() != null) {
      title = getArguments().getString("title", "");
      message = getArguments().getString("message", "");
      okButtonText = getArguments().getString("okAction", "");
      cancelButtonText = getArguments().getString("cancelAction", "");
    }

    TextView titleView = view.findViewById(R.id.title_view);
    titleView.setText(title);

    TextView messageView = (TextView) view.findViewById(R.id.message_body_view);
    messageView.setText(message);

    // setting the cancel action
    TextView cancelButton = view.findViewById(R.id.no_button);
    cancelButton.setText(cancelButtonText);
    // Zero marks the cancel action here and one marks the ok action below; that number is the only
    // thing that differs between the two listeners.
    cancelButton.setOnClickListener(new SettingsClickListener(this, ZERO));

    // setting the ok action
    TextView okButton = view.findViewById(R.id.yes_button);
    okButton.setText(okButtonText);
    // Only the ok button is tinted with the primary theme color; cancel keeps the color from the
    // layout.
    okButton.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
    okButton.setOnClickListener(new SettingsClickListener(this, 1));

    IDnowCommonUtils.applyFont(getContext(), titleView, "regular");
    IDnowCommonUtils.applyFont(getContext(), messageView, "regular");
    IDnowCommonUtils.applyFont(getContext(), cancelButton, "regular");
    IDnowCommonUtils.applyFont(getContext(), okButton, "regular");
  }
}
