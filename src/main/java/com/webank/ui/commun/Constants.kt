/*
 * Empty object that declares no constants or other members.
 */
package com.webank.ui.commun

object Constants
