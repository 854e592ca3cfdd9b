/*
 * A LinearLayout that inflates its layout into itself on creation; populate then applies the given
 * theme to a title and a description text view and fills them from a DataCategoryDisplay.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

internal class DataCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the inflated views become children of this view.
     */
    private val binding = DataCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(dataCategoryDisplay: DataCategoryDisplay, theme: Theme2) {
        ThemeViewHelper.applyTheme(binding.textDataCategoryTitle, theme)
        binding.textDataCategoryTitle.text = dataCategoryDisplay.title
        ThemeViewHelper.applyTheme(binding.textDataCategoryDescription, theme)
        binding.textDataCategoryDescription.text = dataCategoryDisplay.description
    }
}
