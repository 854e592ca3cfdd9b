/*
 * Shows a one-button alert whose title, message and button label are passed through newInstance.
 * The three strings travel in the fragment's arguments bundle, are read back into fields in
 * onCreate and are put onto the views in onViewCreated. Because they live in the arguments, they
 * come back when the system recreates the fragment. Tapping the button calls onOk on the listener
 * found in onAttach.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import org.jetbrains.annotations.NotNull;

public class SimpleAlertFragment extends Fragment {

    public static final int DEFAULT_FRAGMENT_TYPE = 0x0;

    /**
     * Keys under which newInstance stores the texts and onCreate reads them back; both sides must
     * use the same keys.
     */
    private static final String ALERT_TITLE = "alert_title";
    private static final String ALERT_MESSAGE = "alert_message";
    private static final String BUTTON_TEXT = "button_text";

    public String title;
    public String message;
    public String buttonText;
    /**
     * Null until onAttach finds a host that implements OkListener, and it stays null if none does.
     */
    public OkListener listener;

    @NonNull
    public static SimpleAlertFragment newInstance(String title, String message, String buttonText) {

        SimpleAlertFragment fragment = new SimpleAlertFragment();
        Bundle args = new Bundle();
        args.putString(ALERT_TITLE, title);
        args.putString(ALERT_MESSAGE, message);
        args.putString(BUTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OkListener {
        void onOk();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity wins over the parent fragment: if both implement OkListener, only the
        // activity gets the callback.
        if (context instanceof SimpleAlertFragment.OkListener) {
            listener = (SimpleAlertFragment.OkListener) context;
        } else if (getParentFragment() instanceof  SimpleAlertFragment.OkListener) {
            listener = (SimpleAlertFragment.OkListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built with the plain constructor, the three
        // fields stay null.
        if (getArguments() != null) {
            title = getArguments().getString(ALERT_TITLE);
            message = getArguments().getString(ALERT_MESSAGE);
            buttonText = getArguments().getString(BUTTON_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.idnow_fragment_simple_alert, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText(title);

        TextView messageView = view.findViewById(R.id.message_body_view);
        messageView.setText(message);

        TextView okButton = view.findViewById(R.id.ok_button);
        okButton.setText(buttonText);

        // The click only forwards to the listener. With no listener it does nothing, and the alert
        // is not removed here.
        view.findViewById(R.id.ok_button).setOnClickListener(newView -> {
            if (listener != null) {
                listener.onOk();
            }
        });
    }
}
