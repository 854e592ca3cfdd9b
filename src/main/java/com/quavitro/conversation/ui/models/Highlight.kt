/*
 * Defines a closed Highlight hierarchy of Actions and Search, where Action instances are
 * interchangeable.
 */
package com.quavitro.conversation.ui.models

sealed class Highlight {

    class Actions : Highlight() {
        class Action {
            /**
             * Every Action equals every other Action, so all of them share one hash.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Action

            override fun hashCode(): Int = Action::class.hashCode()

            override fun toString(): String =
                "Action(messagesId=null, term=null, cpaTitle=null, cpaID=null, cpaIconRes=0, intent=null)"
        }
    }

    class Search : Highlight()
}
