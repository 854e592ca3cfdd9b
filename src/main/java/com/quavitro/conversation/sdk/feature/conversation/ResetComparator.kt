/*
 * Sorts messages ascending by sentDate, so the earliest sent comes first.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class ResetComparator : Comparator<SdkMessage> {

    override fun compare(o1: SdkMessage, o2: SdkMessage): Int {
        return o1.sentDate compareTo o2.sentDate
    }
}
