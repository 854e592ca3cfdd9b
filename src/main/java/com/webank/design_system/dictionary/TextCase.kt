/*
 * Declares an empty TextCase object that holds no tokens or members.
 */
package com.webank.design_system.dictionary

object TextCase
