// Stand-in for the Didomi consent SDK's events (not served): the ones the app listens to.
package io.didomi.sdk.events

open class Event

class NoticeClickAgreeEvent : Event()

class NoticeClickDisagreeEvent : Event()

class ConsentChangedEvent : Event()

open class EventListener {
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun consentChanged(event: ConsentChangedEvent) {}
}
