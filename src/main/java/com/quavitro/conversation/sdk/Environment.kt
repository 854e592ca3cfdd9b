package com.quavitro.conversation.sdk

/**
 * The constructor is internal, so only this module can add environments. Callers pick one of the
 * shown instances.
 */
abstract class Environment internal constructor(
  val baseUrl: String,
  graphqlPath: String,
  collectorPath: String,
  val xmppHost: String,
  val conferenceDomain: String,
  val platform: String
) {

  /**
   * The same XMPP port, the standard client port, is used for every environment.
   */
  val port = 5222
  val graphqlUrl = "$baseUrl$graphqlPath?platform=$platform"
  val collectorUrl = "$baseUrl$collectorPath"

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
      /**
       * Unlike the other instances, this one is public.
       */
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
