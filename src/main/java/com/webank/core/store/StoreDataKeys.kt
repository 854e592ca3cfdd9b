/*
 * Declares an empty object to group store key names under.
 */
package com.webank.core.store

object StoreDataKeys
