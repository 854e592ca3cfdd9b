/*
 * Declares an empty singleton object that holds no members here.
 */
package com.webank.androidapp.utils

object Events
