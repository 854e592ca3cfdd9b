/*
 * Holds the server addresses one backend setup needs, with three fixed setups as nested subclasses
 * that each expose a single instance. Three system properties, read when an instance is built, can
 * replace the base URL and both XMPP names. The GraphQL and collector URLs are then built from
 * whichever base was chosen.
 */
package com.quavitro.conversation.sdk

abstract class Environment internal constructor(
  baseUrl: String,
  graphqlPath: String,
  collectorPath: String,
  xmppHost: String,
  conferenceDomain: String,
  val platform: String
) {

  /**
   * The settings quavitro.server, quavitro.xmpp.host and quavitro.xmpp.conference point every
   * environment at other servers, such as ones on this machine; unset, the given values stay.
   */
  val baseUrl: String = System.getProperty("quavitro.server") ?: baseUrl
  val xmppHost: String = System.getProperty("quavitro.xmpp.host") ?: xmppHost
  val conferenceDomain: String = System.getProperty("quavitro.xmpp.conference") ?: conferenceDomain

  val port = 5222
  /**
   * Uses this.baseUrl, the possibly overridden property, because the bare name refers to the
   * constructor parameter. This line must stay below that property, which initializes first. No
   * slash is inserted, so an override base needs a trailing one.
   */
  val graphqlUrl = "${this.baseUrl}$graphqlPath?platform=$platform"
  val collectorUrl = "${this.baseUrl}$collectorPath"

  class TrackMessaging :
      Environment(
          "https://api-messaging.vendor.example/",
          "internal-graphql",
          "collector/",
          "xmpp-dev-messaging.vendor.example",
          "conference.messaging.vendor.example",
          "messaging"
      ) {
    companion object {
      internal val instance = TrackMessaging()
    }
  }

  class ProdHA(
  ) : Environment(
      "https://api.vendor.example/", "internal-graphql", "collector/ha/", "xmpp-tcp-ha.vendor.example",
      "conference.xmpp1.vendor.example", "ha"
  ) {
    companion object {
      val instance: ProdHA = ProdHA()
    }
  }

  class UnitTest :
      Environment(
          "https://dummy.api.endpoint.example/",
          "graphql",
          "collector/",
          "xmpp-dummy.endpoint.example",
          "conference.endpoint.example",
          "unittests"
      ) {
    companion object {
      internal val instance = UnitTest()
    }
  }
}
