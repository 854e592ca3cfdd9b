package com.quavitro.conversation.ui.utils

/**
 * Possible positions of a view in a message group
 * ```
 *   __START__
 * |  MIDDLE  |
 * |  MIDDLE  |
 *   __END__
 * ```
 */
enum class Position {
    /**
     * The view is alone, there is no messages before nor after this one
     */
    ALONE,

    /**
     * The view is at the start of the message group: `ALONE` if it is the only one, else it is the
     * first one of a group
     */
    START,

    /**
     * The view is in the middle of the messages group, it is neither the `START` nor the `END` of
     * it
     */
    MIDDLE,

    /**
     * The view is at the end of the message group: `ALONE` if it is the only one, else it is the
     * last one of a group
     */
    END,
}
