package com.webank.common_ui_compose.navigation

import com.webank.common_ui_compose.navigation.encoder.UrlEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class Navigator @Inject constructor(
    val urlEncoder: UrlEncoder
) {
    /**
     * Unlimited buffer, so a command is kept until a collector receives it.
     */
    val channel = Channel<NavigationCommand>(Channel.UNLIMITED)
    val commands: Flow<NavigationCommand> = channel.receiveAsFlow()

    fun navigate(direction: NavigationCommand) {
        // trySend never suspends; with an unlimited buffer it only fails once the channel is closed.
        channel.trySend(direction)
    }
}
