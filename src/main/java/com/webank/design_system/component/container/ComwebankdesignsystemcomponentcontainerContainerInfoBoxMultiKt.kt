package com.webank.design_system.component.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.webank.design_system.R

/**
 * InfoBox entry with styleName Multi. It shows every shape and icon combination in one column.
 */
internal val infoBoxMultiComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.webank.design_system.component.container_null_Container_InfoBox_0_Multi",
        group = "Container",
        componentName = "InfoBox",
        componentKDoc = "",
        component = @Composable {
                    // spacedBy puts 16 dp between the boxes. Centring keeps boxes narrower than
                    // the full-width column down its middle.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Text only with the default shape, the same as the plain InfoBox entry.
                        InfoBox(
                            text = "Newly set up ðŸ‘€",
                            contentColor = MaterialTheme.colors.secondary,
                            containerColor = Color.LightGray,
                        )
                        // The same text box with CircleShape, for comparing corners against the
                        // one above.
                        InfoBox(
                            text = "Newly set up ðŸ‘€",
                            contentColor = MaterialTheme.colors.secondary,
                            containerColor = Color.LightGray,
                            shape = CircleShape,
                        )
                        // Icon variant with the default shape, the same as the Icon entry.
                        InfoBox(
                            text = "Brandly",
                            icon = { Icon(
                                painter = painterResource(R.drawable.brand_icon),
                                contentDescription = null
                            ) },
                            contentColor = Color.White,
                            containerColor = MaterialTheme.colors.secondary,
                        )
                        // Icon variant with CircleShape. Together the four boxes cover text or
                        // icon crossed with the default or circle shape.
                        InfoBox(
                            text = "Brandly",
                            icon = { Icon(
                                painter = painterResource(R.drawable.brand_icon),
                                contentDescription = null
                            ) },
                            contentColor = Color.White,
                            containerColor = MaterialTheme.colors.secondary,
                            shape = CircleShape,
                        )
                    }
            },
        styleName = "Multi",
        isDefaultStyle = false,
    )
