/*
 * Two singleton states; being sealed, a when over them must cover both.
 */
package com.webank.ui.acquisition.screen.profile.communication

internal sealed class ScreenState {
    object Question : ScreenState()

    object Confirmation : ScreenState()
}
