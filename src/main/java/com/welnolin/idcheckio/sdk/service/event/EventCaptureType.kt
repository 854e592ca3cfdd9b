/*
 * Kind of capture an event describes: scan, upload, online, offline, IPS.
 */
package com.welnolin.idcheckio.sdk.service.event

enum class EventCaptureType { SCAN_ONLINE, SCAN_OFFLINE, UPLOAD_ONLINE, UPLOAD_OFFLINE, IPS }
