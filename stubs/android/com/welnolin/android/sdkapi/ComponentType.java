// Stand-in for the document-check core's component list (the native library is not in the tree and no
// registry serves it): the modules that register a pipe with SdkApi.
package com.welnolin.android.sdkapi;

public enum ComponentType { DEVICE, UI, CAMERA, SENSOR, NETWORK, NFC }
