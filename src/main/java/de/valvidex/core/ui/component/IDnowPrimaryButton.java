/*
 * Filled primary button styled from the theme: text color, size, font, padding and rounded
 * corners. Its enabled look comes from a background tint list rather than from drawable strokes.
 */
package de.valvidex.core.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import de.valvidex.core.store.FontCache;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.render.R;

public class IDnowPrimaryButton extends AppCompatButton {

    public IDnowPrimaryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are obtained and released without reading any value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a, 0, 0);
        a.recycle();

        // This override changes only the tint and clickability. super.setEnabled is never called,
        // so the view's own enabled flag stays as it is.
        setEnabled(true);
        setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, ThemeColors.textSizes.get(ThemeColors.ButtonSize.NORMAL));
        setAllCaps(false);
        setTypeface(FontCache.loadTypeface(context, "regular"));

        setBackgroundResource(com.bforbank.android.R.drawable.idnow_button_primary_selector);
        // 10 dp of horizontal padding and 4 dp of vertical padding.
        setPadding(
                IDnowCommonUtils.dpToPx(context, 10),
                IDnowCommonUtils.dpToPx(context, 4),
                IDnowCommonUtils.dpToPx(context, 10),
                IDnowCommonUtils.dpToPx(context, 4)
        );

        IDnowCommonUtils.applyCornerRadius(context, this);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        if (isEnabled) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
            };
            // Pressed shows PRIMARY_BUTTON_PRESSED and otherwise enabled shows PRIMARY_BUTTON.
            int[] colors = new int[]{
                    ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_PRESSED),
                    ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON)
            };
            ViewCompat.setBackgroundTintList(this, new ColorStateList(states, colors));
            setClickable(true);
        } else {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled},
            };
            // Both entries use the disabled color, so a press changes nothing visible. Clicks stop
            // through setClickable(false).
            int[] colors = new int[]{
                    ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED),
                    ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED)
            };
            ViewCompat.setBackgroundTintList(this, new ColorStateList(states, colors));
            setClickable(false);
        }
        // Reapplies the drawable state so the new tint shows at once.
        refreshDrawableState();
    }
}
