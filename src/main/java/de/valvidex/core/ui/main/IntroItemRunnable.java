/*
 * Adds one row of the intro list to an IntroFragment per run and chains itself until all rows are
 * shown. Each run inflates a row for items[position], sets its title, step animation and image
 * animation, sizes it from the list height, adds it with a fade-in and increments position. While
 * position is below currentIndex, the next run is posted one second later; after the last row, a
 * FadeInRunnable reveals the start button. The fragment's position, currentItem and itemLayout are
 * the state shared across runs.
 */
package de.valvidex.core.ui.main;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.data.rest.IDnowIntroItemData;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class IntroItemRunnable implements Runnable {
    public final IntroFragment introFragment;

    public IntroItemRunnable(IntroFragment introFragment) {
        this.introFragment = introFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        IntroFragment fragment = this.introFragment;
        // Stops the chain once the fragment is detached or its view is gone, so no row is added
        // after leaving the screen.
        if (fragment.getActivity() != null && fragment.getView() != null) {
            // Row height is the list height divided by currentIndex, but divided by 3 for fewer
            // than 3 rows and by 4 minus 20 for more than 4; with a 1200-pixel list, 2 rows get
            // 400 each, 4 get 300 and 6 get 280.
            int height = fragment.listView.getHeight() / fragment.currentIndex;
            if (fragment.currentIndex < 3) {
                height = fragment.listView.getHeight() / 3;
            }
            if (fragment.currentIndex > 4) {
                height = (fragment.listView.getHeight() / 4) - 20;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.getLayoutInflater().inflate(R.layout.idnow_intro_list_item, fragment.itemLayout, false);
            fragment.currentItem = (IDnowIntroItemData) fragment.items.get(fragment.position);
            TextView textView = (TextView) constraintLayout.findViewById(R.id.intro_item_instruction);
            textView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.BLACK));
            textView.setText(LabelMapper.getDisplayName(fragment.currentItem.getTitle()));
            IDnowCommonUtils.applyFont(fragment.getContext(), textView, "regular");
            LottieAnimationView lottieAnimationView = (LottieAnimationView) constraintLayout.findViewById(R.id.intro_item_step);
            // Steps 1 to 9 each have their own animation; any higher step maps to 0 and its step
            // view gets no animation.
            int step = fragment.position + 1;
            int stepAnimation = step != 1 ? step != 2 ? step != 3 ? step != 4 ? step != 5 ? step != 6 ? step != 7 ? step != 8 ? step != 9 ? 0 : R.raw.idnow_intro_step_9 : R.raw.idnow_intro_step_8 : R.raw.idnow_intro_step_7 : R.raw.idnow_intro_step_6 : R.raw.idnow_intro_step_5 : R.raw.idnow_intro_step_4 : R.raw.idnow_intro_step_3 : R.raw.idnow_intro_step_2 : R.raw.idnow_intro_step_1;
            if (stepAnimation != 0) {
                LottieAnimations.loadAnimationWithListener(lottieAnimationView, "", stepAnimation, "[PRIMARY-VARIANT]", ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_VARIANT));
            }
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) constraintLayout.findViewById(R.id.intro_item_image);
            String lottieName = fragment.currentItem.getLottieName();
            // An empty or null name shows a transparent image instead of an animation.
            if (TextUtils.isEmpty(lottieName)) {
                lottieAnimationView2.setImageResource(android.R.color.transparent);
            } else {
                int animationType;
                switch (lottieName) {
                    case "animation_intro_lighting.json":
                        animationType = 0;
                        break;
                    case "animation_intro_bank_transfer.json":
                        animationType = 1;
                        break;
                    case "animation_intro_sign_document.json":
                        animationType = 2;
                        break;
                    case "animation_intro_selfie.json":
                        animationType = 3;
                        break;
                    case "animation_intro_id_doc.json":
                        animationType = 4;
                        break;
                    default:
                        animationType = -1;
                        break;
                }
                // A name not listed in the switch maps to resource 0 but is still passed to
                // loadAnimationWithListener together with the name.
                int animationRes = animationType != 0 ? animationType != 1 ? animationType != 2 ? animationType != 3 ? animationType != 4 ? 0 : R.raw.idnow_animation_intro_id_doc : R.raw.idnow_animation_intro_selfie : R.raw.idnow_animation_intro_sign_document : R.raw.idnow_animation_intro_bank_transfer : R.raw.idnow_animation_intro_lighting;
                LottieAnimations.loadAnimationWithListener(lottieAnimationView2, lottieName, animationRes, "[PRIMARY]", ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY));
            }
            fragment.itemLayout.addView(constraintLayout);
            ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
            layoutParams.height = height;
            constraintLayout.setLayoutParams(layoutParams);
            // Incremented before the check below, so it counts the rows already added.
            fragment.position++;
            constraintLayout.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.idnow_fade_in));
            // Show the next item after a second, or reveal the start button once all items are shown
            if (fragment.position < fragment.currentIndex) {
                fragment.itemLayout.postDelayed(new IntroItemRunnable(fragment), 1000L);
            } else {
                fragment.startButton.postDelayed(new FadeInRunnable(fragment), 1000L);
            }
        }
    }
}
