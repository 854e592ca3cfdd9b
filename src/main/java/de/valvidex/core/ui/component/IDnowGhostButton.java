/*
 * Builds an outlined button whose two background layers are taken out of a state-list drawable, so
 * that their strokes and corner radius can be changed at runtime. The constructor applies text
 * styling, padding and the shared corner radius, then calls setEnabled(true). setEnabled recolors
 * the strokes and text and toggles clickability, so it relies on both layer fields already being
 * set.
 */
package de.valvidex.core.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import de.valvidex.core.store.FontCache;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.render.R;

/**
 * Outlined secondary button. Its colors, text size, font and corners are set in code from
 * ThemeColors and AppConfig, replacing whatever the layout gives for them.
 */
public class IDnowGhostButton extends AppCompatButton {

    public final GradientDrawable outlineDrawable;
    public final GradientDrawable fillDrawable;

    public IDnowGhostButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a, 0, 0);
        a.recycle();

        setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_TEXT));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, ThemeColors.textSizes.get(ThemeColors.ButtonSize.NORMAL));
        setTypeface(FontCache.loadTypeface(context, "regular"));
        setAllCaps(false);
        setBackgroundResource(com.bforbank.android.R.drawable.idnow_button_primary_selector);
        setPadding(
                IDnowCommonUtils.dpToPx(context, 10),
                IDnowCommonUtils.dpToPx(context, 4),
                IDnowCommonUtils.dpToPx(context, 10),
                IDnowCommonUtils.dpToPx(context, 4)
        );
        // mutate() gives this button its own copy of the selector state, so the stroke and radius
        // changes below do not spread to other views loaded from the same resource.
        StateListDrawable background = (StateListDrawable) getBackground().mutate();
        Drawable.ConstantState drawableContainerState = background.getConstantState();
        DrawableContainer.DrawableContainerState dcs =
                (DrawableContainer.DrawableContainerState) drawableContainerState;
        // Children are taken by index, so the selector must list two GradientDrawables: item 0 is
        // used as the outline and item 1 as the fill. Any other drawable type fails the cast.
        Drawable[] drawableItems = dcs.getChildren();

        outlineDrawable = (GradientDrawable) drawableItems[0];
        fillDrawable = (GradientDrawable) drawableItems[1];

        if (fillDrawable != null && outlineDrawable != null) {
            // The configured radius is in dp and is converted to pixels before being set. Both
            // layers get the same value so their corners line up.
            fillDrawable.setCornerRadius(IDnowCommonUtils.dpToPx(context, AppConfig.getInstance().getCornerRadius()));
            outlineDrawable.setCornerRadius(IDnowCommonUtils.dpToPx(context, AppConfig.getInstance().getCornerRadius()));
        }
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        if (isEnabled) {
            // setStroke widths are in pixels, so the border is 3 px regardless of screen density.
            outlineDrawable.setStroke(3, ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_OUTLINE));
            fillDrawable.setStroke(3, ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_DARK));

            // ColorStateList picks the first entry whose states match, so a pressed button takes
            // PRIMARY_DARK even though it is also enabled. A state matching neither entry falls
            // back to the first color.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
            };
            int[] colors = new int[]{
                    ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_DARK),
                    ThemeColors.getColor(ThemeColors.ThemeColor.SECONDARY_BUTTON_OUTLINE)
            };
            setTextColor(new ColorStateList(states, colors));
            setClickable(true);
        } else {
            // Only the outline stroke changes here, and the fill keeps the stroke it last had.
            // Both text colors are the same, so the text looks identical whether or not it is
            // pressed.
            outlineDrawable.setStroke(3, ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED));
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
            };
            int[] colors = new int[]{
                    ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED),
                    ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED)
            };
            setTextColor(new ColorStateList(states, colors));
            // The view's own enabled flag is not changed by this override; disabling only changes
            // the look and stops clicks.
            setClickable(false);
        }
        // Makes the new strokes and text colors show right away instead of on the next state
        // change.
        refreshDrawableState();
    }
}
