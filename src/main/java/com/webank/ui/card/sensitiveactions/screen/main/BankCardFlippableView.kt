/*
 * Shows a bank card that flips between CardFaceView on the front and BackCardView with sensitive
 * data on the back, driven by the caller's isFlipped flag. When the animation reports the back
 * side, the card marks itself flipped and starts a 90-second timer. When the newest timer ends,
 * the card clears the flag and asks the controller to turn back to the front. On every
 * recomposition, the final block sends BACK or FRONT to the controller to match isFlipped, but
 * only once the controller is ready. flippableState passes the last side reported by the animation
 * back to the caller.
 */
package com.webank.ui.card.sensitiveactions.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.webank.common_ui_compose.ui.card.CardFaceView
import com.webank.common_ui_compose.ui.component.animation.FlipAnimation
import com.webank.common_ui_compose.ui.component.animation.FlipAnimationType
import com.webank.common_ui_compose.ui.component.animation.FlippableController
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState
import com.webank.ui.card.sensitiveactions.screen.backcard.BackCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun BankCardFlippableView(
    cardStatus: CardStatusEnum,
    textColor: Color,
    faceBackgroundCard: Painter,
    backBackgroundCard: Painter,
    visaLogo: Painter,
    cardOffer: CardOffer,
    modifier: Modifier,
    panNumber: String,
    isSensitive: Boolean,
    // CVV and Expiration date is expiration for a period of time
    cardSensitiveDataState: CardSensitiveDataState,
    isFlipped: MutableState<Boolean>? = mutableStateOf(false),
    flippableState: MutableState<FlippableState>
) {
    // Coroutine Scope is used in order to handle all the ui actions
    val coroutineScope = rememberCoroutineScope()
    val job = Job()

    // FlippableController is a class that manage Flip Card Events
    val controller = remember { FlippableController() }
    // Keeps the newest timer across recompositions so that a later back flip can cancel and
    // replace it.
    val timerJob = remember { mutableStateOf<Job?>(null) }

    // Mutable State for Card FlipType, the Card flips horizontally anti-clockwise

    val flipType = remember {mutableStateOf(FlipAnimationType.HORIZONTAL_ANTI_CLOCKWISE)}
    // With flipOnTouch off, taps do not flip the card; it flips only on controller events, each
    // taking 400.
    FlipAnimation(
        frontSide = { CardFaceView(modifier,cardStatus,cardOffer,panNumber,isSensitive,visaLogo,faceBackgroundCard,textColor)},
        backSide = {BackCardView(modifier,backgroundCard = backBackgroundCard, cardOffer = cardOffer, visaLogo = visaLogo, cardSensitiveDataState = cardSensitiveDataState, textColor = textColor)},
        controller = controller,
        duration = 400,
        flipOnTouch = false,
        flipType = when (isFlipped!!.value) {
            true -> flipType.value
            false -> flipType.value
        },
        setFlippableState = { flipState: FlippableState ->
            flippableState.value = flipState
            if(flipState == FlippableState.BACK) {
                // Setting the flag here stops the final block from emitting FRONT on the next
                // recomposition and undoing the flip.
                isFlipped!!.value = true
                val previousTimer = timerJob.value
                val timer = coroutineScope.launch(Dispatchers.Main){
                    delay(90.seconds) // 90 seconds
                }
                // The new timer is stored before the old one is cancelled. For example, back flips
                // at 0s and 30s: the first timer's handler sees the second job stored and returns,
                // so the card turns to the front at 120s.
                timerJob.value = timer
                previousTimer?.cancel()
                // This handler also runs when the job is cancelled, not only after the full delay.
                timer.invokeOnCompletion {
                    // A timer replaced by a newer one leaves the card as it is.
                    if (timerJob.value !== timer) return@invokeOnCompletion
                    isFlipped!!.value = false
                    // tryEmit is used only when the controller is ready; otherwise no FRONT
                    // request is sent.
                    if (controller.ready) {
                        controller.events.tryEmit(FlippableState.FRONT)
                    }
                }
            }
        }
    )
    // Runs on every recomposition, so a caller flips the card just by changing isFlipped.
    if(isFlipped!!.value){
        if(controller.ready){
            controller.events.tryEmit(FlippableState.BACK)
        }
    }else {
        if (controller.ready) {
            controller.events.tryEmit(FlippableState.FRONT)
        }
    }
}
