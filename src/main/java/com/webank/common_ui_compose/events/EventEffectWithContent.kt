package com.webank.common_ui_compose.events

import androidx.compose.runtime.Composable

/** EventEffect for an event that carries content: content runs with it, then onConsumed. */
@Composable
fun <T> EventEffectWithContent(
    event: StateEventWithContent<T>,
    onConsumed: () -> Unit,
    content: suspend (T) -> Unit,
) = EventEffect(event = event, onConsumed = onConsumed, action = content)
