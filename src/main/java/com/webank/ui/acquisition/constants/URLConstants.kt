/*
 * Declares an empty named object; it holds no members yet.
 */
package com.webank.ui.acquisition.constants

object URLConstants
