/*
 * Holds eleven composable lambdas, each built once when the object is first used and then reused
 * on every composition instead of being recreated. Lambdas one to ten render the account closure
 * text as five question and answer pairs. Odd-numbered ones draw a question in the heading style,
 * and even-numbered ones draw the matching answer in the body style. All ten use the theme's
 * primary text color and horizontal padding. The last lambda draws the whole AccountClosureScreen,
 * and the object keeps no mutable state.
 */
package com.webank.ui.account.screen.accountclosure

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/*
 * Cached composable lambdas for the question and answer blocks of the account closure screen.
 */
internal object ComposableSingletonsAccountClosureScreenKt {
  /**
   * Each lambda is created with a fixed key and with tracking turned off. The question uses
   * sectionSpacing above it, which sets a pair apart from the previous one. Answers use
   * paragraphSpacing instead, so each answer sits closer to its own question.
   */
  public val lambda1: ComposableLambda = composableLambdaInstance(-1885228120, false) @Composable {
      // The two padding modifiers add up: the first sets only the top gap and the second sets only
      // the sides.
      Text(
        text = stringResource(R.string.account_closure_screen_content_first_question),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.sectionSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.heading,
      )
  }

  /**
   * Answer to lambda1. The string is looked up with stringResource during composition, so it
   * follows the current locale and configuration.
   */
  public val lambda2: ComposableLambda = composableLambdaInstance(-1306461975, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_first_answer),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.paragraphSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.body,
      )
  }

  /**
   * Second question. Changing its spacing or style on its own would make it look unlike the other
   * four headings.
   */
  public val lambda3: ComposableLambda = composableLambdaInstance(805085073, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_second_question),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.sectionSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.heading,
      )
  }

  /**
   * Answer to lambda3, with the same body style and paragraph gap as every other answer.
   */
  public val lambda4: ComposableLambda = composableLambdaInstance(-1346398062, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_second_answer),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.paragraphSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.body,
      )
  }

  /**
   * Third question, styled the same as the other headings.
   */
  public val lambda5: ComposableLambda = composableLambdaInstance(-57219088, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_third_question),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.sectionSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.heading,
      )
  }

  /**
   * Answer to lambda5.
   */
  public val lambda6: ComposableLambda = composableLambdaInstance(2086265073, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_third_answer),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.paragraphSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.body,
      )
  }

  /**
   * Fourth question, opening the fourth pair with the section gap.
   */
  public val lambda7: ComposableLambda = composableLambdaInstance(-919523249, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_fourth_question),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.sectionSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.heading,
      )
  }

  /**
   * Answer to lambda7.
   */
  public val lambda8: ComposableLambda = composableLambdaInstance(1223960912, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_fourth_answer),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.paragraphSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.body,
      )
  }

  /**
   * Fifth and final question of the text.
   */
  public val lambda9: ComposableLambda = composableLambdaInstance(-1781827410, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_fifth_question),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.sectionSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.heading,
      )
  }

  /**
   * Answer to lambda9 and the last text block. No padding is added below it, so any bottom spacing
   * comes from whatever places these blocks.
   */
  public val lambda10: ComposableLambda = composableLambdaInstance(361656751, false) @Composable {
      Text(
        text = stringResource(R.string.account_closure_screen_content_fifth_answer),
        modifier = Modifier
            .padding(top = BFBTheme.spacing.paragraphSpacing)
            .padding(horizontal = BFBTheme.spacing.horizontalPadding),
        color = BFBTheme.colors.textPrimary(),
        style = BFBTheme.typography.body,
      )
  }

  /**
   * Renders the full screen with navigateBack set to an empty lambda, so a back action inside this
   * lambda does nothing.
   */
  public val lambda11: ComposableLambda = composableLambdaInstance(-1696971615, false) @Composable {
      AccountClosureScreen(navigateBack = {})
  }
}
