/*
 * Same shape as SendEventParamMap: a HashMap of String to Any, nothing added.
 */
package com.webank.analytics.tracker.piano

class SendScreenParamMap: HashMap<String, Any>() {


}
