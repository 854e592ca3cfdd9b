/*
 * Builds the account-closure screen in Jetpack Compose: a modal bottom sheet wraps a Scaffold
 * whose scrollable body shows an info banner, instructions, an address box, a PDF cell and a card
 * of expandable questions. AccountClosureScreen owns the sheet state and a coroutine scope. It
 * gives the body a callback that opens the sheet, and gives the sheet the view model's document
 * state plus callbacks to hide itself and to request the document. Data flows from the view
 * model's documentState flow into the sheet. Control flows from a tap on the PDF cell, through
 * onBack, to state.show(), which is a suspend call and so is launched in the remembered scope.
 */
package com.webank.ui.account.screen.accountclosure

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.AddressBox
import com.webank.common_ui_compose.ui.component.ExpandableBox
import com.webank.common_ui_compose.ui.component.PDFCell
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.foundation.BFBTheme.colors
import com.webank.design_system.foundation.BFBTheme.spacing
import com.webank.design_system.foundation.BFBTheme.typography
import kotlinx.coroutines.launch

/**
 * The view model is resolved through Hilt by default, so callers normally pass only navigateBack.
 * navigateBack is wired only to the top bar's back icon, and opening or closing the sheet never
 * calls it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountClosureScreen(
    model: AccountClosureViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {

    // The bottom sheet receives the State itself, not its current value
    val documentState = model.documentState.collectAsStateWithLifecycle()

    // show() and hide() on the sheet state are suspend functions and cannot run directly inside
    // click lambdas. This scope is tied to the composition, so coroutines launched from the
    // callbacks below are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Because the sheet starts Hidden, it appears only after show() runs, which here happens
    // through the content's PDF cell.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The sheet layout wraps the whole Scaffold, so the sheet and its scrim cover the top bar as
    // well. retrieveDocument passes the sheet's argument unchanged to
    // model.retrieveAccountClosureDocument, inside the same scope.
    ModalBottomSheetLayout(
        sheetContent = {
            AccountClosureBottomSheetContent(
                accountClosureDocumentState = documentState,
                onClose = {
                    scope.launch { state.hide() }
                },
                retrieveDocument = { scope.launch { model.retrieveAccountClosureDocument(it) } }
            )
        },
        sheetState = state,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.spacing.sheetElevation
    ) {


        // The title is read through LocalContext.getString rather than stringResource. The back
        // icon calls navigateBack directly. Only the bottom inset from innerPadding is applied to
        // the content box.
        Scaffold(
            topBar = {
                TopBarWithConfig(
                    topBarConfig = TopBarConfig(
                        title = LocalContext.current.getString(R.string.account_closure_screen_title),
                        navigationAction = TopBarAction(
                            iconRes = R.drawable.ic_arrow_back,
                            onNavIconClicked = { navigateBack() }
                        ),
                        style = TopBarStyle.CENTRED_TITLE,
                        backgroundColor = BFBTheme.colors.textPrimary(),
                        contentColor = BFBTheme.colors.surface()
                    )
                )
            }
        ) { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // The content receives a callback that shows the sheet rather than navigating. Its
                // PDF cell is the only caller shown.
                AccountClosureContent(onBack = {
                    scope.launch {
                        // show() suspends while the sheet animates open, which is why it runs
                        // inside launch. Calling it again while the sheet is already shown starts
                        // another coroutine against the same state.
                        state.show()
                    }
                })
            }
    }


    }
}

/**
 * Stateless body of the screen. Its only input is onBack, and within this code the PDF cell is
 * what invokes it.
 */
@Composable
fun AccountClosureContent(
    onBack: () -> Unit
) {
    // Modifiers apply from the outside in, so verticalScroll wraps everything. Because background
    // comes after the horizontal padding, the screen background fills only the area inside that
    // padding.
    Column(
        modifier =
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
            .padding(horizontal = Layout.getHorizontalPadding())
            .background(BFBTheme.colors.screenBackground(), RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Full-width info banner. Its infoBackground is drawn behind the padded icon-and-text row.
        Box(
            modifier = Modifier.fillMaxWidth().background(
                BFBTheme.colors.infoBackground,
                RectangleShape
            ),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier.padding(
                    horizontal = spacing.innerPadding,
                    vertical = spacing.innerPadding
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon's content description is passed positionally, as the empty string, in
                // the second argument.
                Image(painter = painterResource(id = R.drawable.ic_circled_info), "")

                // The horizontal innerPadding here separates the text from the icon on the left
                // and from the banner edge on the right.
                Column(
                    modifier = Modifier.padding(horizontal = spacing.innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The banner title uses the primary text colour, and the description below
                    // uses the secondary colour to rank it lower.
                    Text(
                        stringResource(id = R.string.account_closure_screen_title_info),
                        color = colors.textPrimary(),
                        style = typography.infoTitle
                    )
                    Text(
                        stringResource(id = R.string.account_closure_screen_description_info),
                        color = colors.textSecondary(),
                        style = typography.infoDescription
                    )


                }
            }
        }

        // blockSpacing separates the main blocks (title, address, PDF text, PDF cell), while
        // itemSpacing is the smaller gap between this title and its subtitle.
        Text(
            stringResource(id = R.string.account_closure_screen_content_title),
            modifier = Modifier.padding(top = spacing.blockSpacing),
            color = colors.textPrimary(),
            style = typography.sectionTitle
        )
        Text(
            stringResource(id = R.string.account_closure_screen_content_subtitle),
            modifier = Modifier.padding(top = spacing.itemSpacing),
            color = colors.textSecondary(),
            style = typography.body
        )
        // The named modifier comes before the positional string. Kotlin accepts this only while
        // modifier is AddressBox's first parameter, so reordering that signature would break the
        // call.
        AddressBox(
            modifier = Modifier.padding(top = spacing.blockSpacing),
            stringResource(id = R.string.account_closure_screen_content_address)
        )
        // Explains the PDF cell that follows. The cell uses the accent colour and is the only
        // entry point to the sheet.
        Text(
            stringResource(id = R.string.account_closure_screen_content_pdf_description),
            modifier = Modifier.padding(top = spacing.blockSpacing),
            color = colors.textSecondary(),
            style = typography.body
        )
        // Tapping the PDF cell forwards to onBack, which shows the sheet in the parent screen.
        PDFCell(
            modifier = Modifier.padding(top = spacing.blockSpacing),
            stringResource(id = R.string.account_closure_screen_content_pdf_title),
            colors.accent(),
            onClick = {
                onBack()
            }
        )

        // sectionSpacing sets the gap before the questions heading, in place of blockSpacing, so
        // the FAQ reads as its own section.
        Text(
            stringResource(id = R.string.account_closure_screen_content_question_title),
            modifier = Modifier.padding(top = spacing.sectionSpacing),
            color = colors.textPrimary(),
            style = typography.sectionTitle
        )
        // The question list takes no parameters. Its text comes entirely from string resources.
        AccountClosureQuestions()
    }
}

/**
 * Renders five fixed questions as ExpandableBox entries inside one bordered card. Four divider
 * spacers sit between them and a plain spacer closes the card. Any expand and collapse behaviour
 * lives inside ExpandableBox.
 */
@Composable
fun AccountClosureQuestions() {
    // Padding comes before border and background, so the groupSpacing gap above and the
    // blockSpacing gap below lie outside the card outline. The border and the fill share the same
    // card radius so their corners match.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.groupSpacing, bottom = spacing.blockSpacing)
            .border(BFBTheme.borders.regular, BFBTheme.colors.border(), RoundedCornerShape(BFBTheme.radius.card))
            .background(BFBTheme.colors.surface(), RoundedCornerShape(BFBTheme.radius.card)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each entry pairs string question_N as the header with question_N_description as the
        // body. Adding a question means adding another box and a divider in this same pattern.
        ExpandableBox(
            header = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_1), color = BFBTheme.colors.textPrimary(), style = BFBTheme.typography.question)

            },
            content = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_1_description), color = BFBTheme.colors.textBody(), style = BFBTheme.typography.body)

            }
        )

        // The divider is a Spacer painted with the divider colour. The top padding adds
        // itemSpacing above it, outside the painted strip. The dividerInset padding is applied
        // before the background, so the line stops short of both card edges, and its height is
        // dividerThickness.
        Spacer(
            modifier = Modifier
                .padding(top = spacing.itemSpacing)
                .padding(horizontal = spacing.dividerInset)
                .fillMaxWidth()
                .height(spacing.dividerThickness)
                .background(
                    BFBTheme.colors.divider(),
                    RectangleShape
                )
        )

        ExpandableBox(
            header = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_2), color = BFBTheme.colors.textPrimary(), style = BFBTheme.typography.question)

            },
            content = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_2_description), color = BFBTheme.colors.textBody(), style = BFBTheme.typography.body)

            }
        )

        Spacer(
            modifier = Modifier
                .padding(top = spacing.itemSpacing)
                .padding(horizontal = spacing.dividerInset)
                .fillMaxWidth()
                .height(spacing.dividerThickness)
                .background(
                    BFBTheme.colors.divider(),
                    RectangleShape
                )
        )

        ExpandableBox(
            header = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_3), color = BFBTheme.colors.textPrimary(), style = BFBTheme.typography.question)

            },
            content = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_3_description), color = BFBTheme.colors.textBody(), style = BFBTheme.typography.body)

            }
        )

        Spacer(
            modifier = Modifier
                .padding(top = spacing.itemSpacing)
                .padding(horizontal = spacing.dividerInset)
                .fillMaxWidth()
                .height(spacing.dividerThickness)
                .background(
                    BFBTheme.colors.divider(),
                    RectangleShape
                )
        )

        ExpandableBox(
            header = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_4), color = BFBTheme.colors.textPrimary(), style = BFBTheme.typography.question)

            },
            content = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_4_description), color = BFBTheme.colors.textBody(), style = BFBTheme.typography.body)

            }
        )

        Spacer(
            modifier = Modifier
                .padding(top = spacing.itemSpacing)
                .padding(horizontal = spacing.dividerInset)
                .fillMaxWidth()
                .height(spacing.dividerThickness)
                .background(
                    BFBTheme.colors.divider(),
                    RectangleShape
                )
        )

        // Last question. No divider follows it, only the closing spacer.
        ExpandableBox(
            header = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_5), color = BFBTheme.colors.textPrimary(), style = BFBTheme.typography.question)

            },
            content = {
                Text(stringResource(id = R.string.account_closure_screen_content_question_5_description), color = BFBTheme.colors.textBody(), style = BFBTheme.typography.body)

            }
        )

        // This spacer has no height and no background. Only its itemSpacing top padding adds room
        // below the last question before the card's bottom edge.
        Spacer(
            modifier = Modifier
                .padding(top = spacing.itemSpacing)
                .fillMaxWidth()
        )

    }

}

/**
 * Preview of the full screen, including the default Hilt view model and the bottom sheet layout.
 */
@Preview
@Composable
fun AccountClosureScreenPreview() {
    BFBTheme {
        // The empty lambda makes the top bar's back icon a no-op in the preview.
        AccountClosureScreen(navigateBack = {

        })
    }
}
