/*
 * A plain left/right choice, without the @Keep marks of SenderAlignment.
 */
package com.quavitro.conversation.ui.utils

enum class Alignment {
    LEFT, RIGHT
}
