/*
 * A HashMap from String keys to Any values, adding no members.
 */
package com.webank.analytics.tracker.piano

class SendEventParamMap: HashMap<String, Any>() {


}
