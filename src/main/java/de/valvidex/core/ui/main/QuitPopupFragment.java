/*
 * Builds the quit confirmation screen. onCreateView only inflates the layout. onViewCreated reads
 * the arguments, sets the close icon, texts and fonts, and attaches one QuitPopupClickListener per
 * button, each built with this fragment and an action number. rootView takes the "root_view"
 * argument, and listener holds a QuitPopupListener with onTryOtherMethod and onQuit; neither field
 * is read in this class.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.ui.ThemeColors;

/**
 * Quit confirmation popup. Its three buttons share QuitPopupClickListener and are told apart by the
 * action number.
 */
public class QuitPopupFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0x0;

    public interface QuitPopupListener {
        void onTryOtherMethod();
        void onQuit();
    }

    /**
     * Holds the default 0 until onViewCreated copies the argument in.
     */
    public int rootView;

    public QuitPopupListener listener;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.idnow_fragment_unified_quit_popup, container, false);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getInt gives 0 when the key is missing, so rootView stays 0 both without
            // arguments and without this key.
            rootView = getArguments().getInt("root_view");
        }
        LottieAnimationView closeButton = view.findViewById(R.id.idnow_close_button);
        LottieAnimations.loadAnimation(closeButton, "animation_close.json",
                R.raw.idnow_animation_close_button);
        LottieAnimations.applyColorFilter(closeButton, "disabledState",
                ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_GREY));
        // The close button is an animation view rather than a text button, so it gets a content
        // description for screen readers.
        closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));

        // Action 0 is the close button, and 1 and 2 below are try-another and quit. These numbers
        // must stay in step with QuitPopupClickListener.
        closeButton.setOnClickListener(new QuitPopupClickListener(this, 0));

        TextView titleText = view.findViewById(R.id.title);
        IDnowCommonUtils.applyFont(getContext(), titleText, "medium");
        // Each text comes from the labels, with an English default passed to getLabelOrDefault.
        titleText.setText(LabelMapper.getLabelOrDefault("idnow.platform.unified.quit.alert.title",
                "Quit identification?"));

        TextView descrText = view.findViewById(R.id.description);
        IDnowCommonUtils.applyFont(getContext(), descrText, "regular");
        descrText.setText(LabelMapper.getLabelOrDefault("idnow.platform.unified.quit.alert.desc",
                "You may also try a different verification method."));

        TextView tryOtherButton = view.findViewById(R.id.try_button);
        IDnowCommonUtils.applyFont(getContext(), tryOtherButton, "medium");
        tryOtherButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.unified.quit.alert.try.other",
                "Try another method"));

        TextView quitButton = view.findViewById(R.id.quit_button);
        IDnowCommonUtils.applyFont(getContext(), quitButton, "medium");
        quitButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.unified.quit.alert.quit",
                "Quit"));

        tryOtherButton.setOnClickListener(new QuitPopupClickListener(this, 1));
        quitButton.setOnClickListener(new QuitPopupClickListener(this, 2));

        // Both buttons get the same padding, converted by dpToPx: 5 dp left and right, 4 dp top
        // and bottom.
        tryOtherButton.setPadding(
                IDnowCommonUtils.dpToPx(requireContext(), 5),
                IDnowCommonUtils.dpToPx(requireContext(), 4),
                IDnowCommonUtils.dpToPx(requireContext(), 5),
                IDnowCommonUtils.dpToPx(requireContext(), 4));
        quitButton.setPadding(
                IDnowCommonUtils.dpToPx(requireContext(), 5),
                IDnowCommonUtils.dpToPx(requireContext(), 4),
                IDnowCommonUtils.dpToPx(requireContext(), 5),
                IDnowCommonUtils.dpToPx(requireContext(), 4));
    }
}
