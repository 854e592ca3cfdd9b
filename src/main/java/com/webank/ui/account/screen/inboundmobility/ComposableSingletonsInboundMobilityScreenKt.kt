/*
 * Holds fixed composable lambdas for the inbound mobility screen: an error snackbar, five FAQ
 * question and answer pairs, three subscription step cells and a scaffold call with empty
 * callbacks. Each lambda reads its text from string resources and its colors, typography and
 * spacing from BFBTheme only when it is composed, so what it shows follows the theme and resources
 * of the composition that runs it. The values are properties of a singleton object, so callers get
 * the same lambda instance on every use. The lambdas share no state and need no call order.
 */
package com.webank.ui.account.screen.inboundmobility

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

/**
 * The composable singletons for InboundMobilityScreen.kt.
 */
public object ComposableSingletonsInboundMobilityScreenKt {
  /**
   * Error Snackbar
   */
  public val snackbarLambda: @Composable (SnackbarData) -> Unit = {
      ErrorSnackBar(modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium),
          message = it.message)
  }
  
  /**
   * Each question row pads top and bottom with medium spacing in the question style, while its
   * answer pads only below, so the pair reads as one block separated from the next question.
   */
  public val faqQuestion1Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_question1),
          color = BFBTheme.colors.text, style = BFBTheme.typography.question,
          modifier = Modifier.padding(vertical = BFBTheme.spacing.medium))
  }
  
  public val faqResponse1Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_response1),
          color = BFBTheme.colors.text, style = BFBTheme.typography.note,
          modifier = Modifier.padding(bottom = BFBTheme.spacing.medium))
  }
  
  public val faqQuestion2Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_question2),
          color = BFBTheme.colors.text, style = BFBTheme.typography.question,
          modifier = Modifier.padding(vertical = BFBTheme.spacing.medium))
  }
  
  /**
   * The second answer emits two Text calls with no container of its own, so how they are stacked
   * depends on the layout that composes this lambda; the body-style part has no padding and only
   * the note-style part carries the bottom spacing.
   */
  public val faqResponse2Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_response2_part1),
          color = BFBTheme.colors.text, style = BFBTheme.typography.body)
      Text(text = stringResource(R.string.inbound_mobility_faq_response2_part2),
          color = BFBTheme.colors.text, style = BFBTheme.typography.note,
          modifier = Modifier.padding(bottom = BFBTheme.spacing.medium))
  }
  
  public val faqQuestion3Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_question3),
          color = BFBTheme.colors.text, style = BFBTheme.typography.question,
          modifier = Modifier.padding(vertical = BFBTheme.spacing.medium))
  }
  
  public val faqResponse3Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_response3),
          color = BFBTheme.colors.text, style = BFBTheme.typography.note,
          modifier = Modifier.padding(bottom = BFBTheme.spacing.medium))
  }
  
  public val faqQuestion4Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_question4),
          color = BFBTheme.colors.text, style = BFBTheme.typography.question,
          modifier = Modifier.padding(vertical = BFBTheme.spacing.medium))
  }
  
  /**
   * Builds no string itself: it hands SpannedText the modifier, the whole answer, the body span
   * style, a string array resource and the note span style in that positional order, so reordering
   * the arguments changes which style is paired with the array.
   */
  public val faqResponse4Lambda: @Composable () -> Unit = {
      val modifier = Modifier.padding(bottom = BFBTheme.spacing.medium)
      val boldTextStyle = BFBTheme.typography.body.spanStyle
      val string = stringResource(R.string.inbound_mobility_faq_response4)
      val stringArray =
          stringArrayResource(R.array.inbound_mobility_faq_response4_modified_text)
      val normalTextStyle = BFBTheme.typography.note.spanStyle
      SpannedText(modifier, string, boldTextStyle, stringArray, normalTextStyle)
  }
  
  public val faqQuestion5Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_question5),
          color = BFBTheme.colors.text, style = BFBTheme.typography.question,
          modifier = Modifier.padding(vertical = BFBTheme.spacing.medium))
  }
  
  /**
   * Last answer, styled like answers one and three, so the FAQ ends with the same bottom spacing
   * as the other answers.
   */
  public val faqResponse5Lambda: @Composable () -> Unit = {
      Text(text = stringResource(R.string.inbound_mobility_faq_response5),
          color = BFBTheme.colors.text, style = BFBTheme.typography.note,
          modifier = Modifier.padding(bottom = BFBTheme.spacing.medium))
  }
  
  /**
   * Each step lambda is an extension on LazyItemScope, so it can serve as item content of a lazy
   * list; it passes the step's number, title and description, each from its own string resource,
   * to stepCell in that order.
   */
  public val subscriptionStep1Lambda: @Composable LazyItemScope.() -> Unit = {
      stepCell(stringResource(R.string.inbound_mobility_subscription_step1_number),
          stringResource(R.string.inbound_mobility_subscription_step1_title),
          stringResource(R.string.inbound_mobility_subscription_step1_description))
  }
  
  public val subscriptionStep2Lambda: @Composable LazyItemScope.() -> Unit = {
      stepCell(stringResource(R.string.inbound_mobility_subscription_step2_number),
          stringResource(R.string.inbound_mobility_subscription_step2_title),
          stringResource(R.string.inbound_mobility_subscription_step2_description))
  }
  
  public val subscriptionStep3Lambda: @Composable LazyItemScope.() -> Unit = {
      stepCell(stringResource(R.string.inbound_mobility_subscription_step3_number),
          stringResource(R.string.inbound_mobility_subscription_step3_title),
          stringResource(R.string.inbound_mobility_subscription_step3_description))
  }
  
  /**
   * Calls inboundMobilityScaffold with two lambdas that do nothing, so no action is wired into
   * either callback.
   */
  public val emptyCallbackLambda: @Composable () -> Unit = {
      inboundMobilityScaffold({
      }, {
      })
  }
}
