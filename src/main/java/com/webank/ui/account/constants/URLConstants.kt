/*
 * Declares URLConstants as an empty class with no members.
 */
package com.webank.ui.account.constants

class URLConstants
