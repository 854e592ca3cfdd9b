/*
 * Shown over the NFC screen while a chip read is running. It has a title, two steps ("Detecting
 * chip", then "Reading data") and a cancel button. The step views are public fields, so
 * EmiratesCheckmarkTask, which receives this fragment, can update them. When the view is created,
 * step one shows its dot, both step animations are hidden and a lock animation loops. Cancel calls
 * the host activity's stopReading, which turns off reader mode and removes this fragment by its
 * tag.
 */
package de.valvidex.core.ui.emirates;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bforbank.android.R;

import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

import org.jetbrains.annotations.NotNull;

public class NfcReadingFragment extends Fragment {
    /**
     * These fields stay null until onViewCreated assigns them, so any code that updates the steps
     * needs the view to exist first.
     */
    public TextView titleView;
    public LinearLayout step2Layout;
    public LottieAnimationView lockAnimation;
    public LottieAnimationView step1Animation;
    public LottieAnimationView step2Animation;
    public ImageView step1Dot;
    public ImageView step2Dot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.idnow_fragment_emirates_reading, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.reading_title);
        final LinearLayout step1Layout = view.findViewById(R.id.step_1_layout);
        step2Layout = view.findViewById(R.id.step_2_layout);
        lockAnimation = view.findViewById(R.id.reading_animation_lock);
        step1Animation = view.findViewById(R.id.step_1_animation);
        step2Animation = view.findViewById(R.id.step_2_animation);
        final TextView step1Text = view.findViewById(R.id.step_1_text);
        step1Dot = view.findViewById(R.id.step_1_dot);
        final TextView step2Text = view.findViewById(R.id.step_2_text);
        step2Dot = view.findViewById(R.id.step_2_dot);

        final Button cancelButton = view.findViewById(R.id.button_cancel);

        IDnowCommonUtils.applyFont(getContext(), titleView, "medium");

        titleView.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingPopup.android.guidance.one",
                "Place your document against your phone"));

        step1Text.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingPopup.android.message.one",
                "Detecting chip"));
        // At first step one shows its dot, and neither step shows its animation. Step two's dot
        // keeps whatever visibility the layout gives it.
        step1Dot.setVisibility(View.VISIBLE);
        step1Animation.setVisibility(View.GONE);
        step2Animation.setVisibility(View.GONE);

        step2Text.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingPopup.android.message.two",
                "Reading data"));

        cancelButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.nfc.uae.readingPopup.android.cancelButton",
                "Cancel"));
        // The fragment must be attached to an IDnowEmiratesNfcActivity.
        cancelButton.setOnClickListener(v -> ((IDnowEmiratesNfcActivity) requireActivity()).stopReading());

        // A ColorStateList uses the first state set that matches. A pressed button is also
        // enabled, so the pressed entry must come first or its color would never show.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},
                new int[] { android.R.attr.state_enabled}
        };
        int[] colors = new int[] {
                ContextCompat.getColor(requireContext(), R.color.idnow_nfc_reading_cancel_button),
                ContextCompat.getColor(requireContext(), R.color.idnow_light_gray)
        };
        ViewCompat.setBackgroundTintList(cancelButton, new ColorStateList(states, colors));
        // Refreshing the drawable state applies the new tint to the button's current state
        // straight away.
        cancelButton.refreshDrawableState();

        LottieAnimations.loadAnimation(lockAnimation, "will be defined later", R.raw.idnow_animate_loading_lock);

        // The lock animation loops for as long as this view exists.
        lockAnimation.setRepeatCount(LottieDrawable.INFINITE);
        lockAnimation.playAnimation();
    }
}
