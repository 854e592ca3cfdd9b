/*
 * Draws a tappable card for picking a tax residence city in a given country. The card shows the
 * country's flag at the start, a down arrow at the end, and either the chosen city or a
 * placeholder as its label. A tap passes the country and current city to the value callback.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.theme.paletteColor8
import com.webank.common_ui_compose.theme.paletteColor9
import com.webank.common_ui_compose.ui.component.IconCardButton
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@ExperimentalMaterialApi
@Composable
fun TaxResidenceCityCard(
    modifier: Modifier = Modifier,
    country: Country,
    city: String = "",
    placeholder: String = "",
    value: (country: Country, value: String) -> Unit = { _, _ -> }
) {
    // A blank city (empty or only spaces, e.g. "  ") shows the placeholder instead.
    val btnName = if (city.isNotBlank()) city else placeholder
    // The same blankness test picks the colour, so label and background switch together.
    val bgColor = if (city.isNotBlank()) paletteColor8 else paletteColor9

    // The click sends the raw city, never the placeholder, so an empty choice reaches the callback
    // as blank.
    IconCardButton(
        modifier = modifier,
        label = btnName,
        icon = { FlagIcon(flag = country.flag, modifier = Modifier.padding(end = BFBTheme.dimens.iconPadding).size(24.dp)) },
        trailing = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) },
        onClick = { value(country, city) },
        color = bgColor
    )
}
