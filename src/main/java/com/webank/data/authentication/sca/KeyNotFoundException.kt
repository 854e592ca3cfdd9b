/*
 * Exception with a fixed message for a key missing from the keystore.
 */
package com.webank.data.authentication.sca

class KeyNotFoundException : Exception("Key not found in Keystore")
