/*
 * Passes navigation commands from callers of navigate to whoever collects commands, through one
 * channel held by the single injected instance.
 */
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
     * Created with no capacity argument, so the channel is a rendezvous channel.
     */
    val channel = Channel<NavigationCommand>()
    val commands: Flow<NavigationCommand> = channel.receiveAsFlow()

    fun navigate(direction: NavigationCommand) {
        // trySend never suspends. On a rendezvous channel it delivers only if a collector is
        // already waiting, and the returned result is ignored.
        channel.trySend(direction)
    }
}
