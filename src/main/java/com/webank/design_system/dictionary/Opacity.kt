/*
 * Opacity steps from 0.1 to 1; opacity100 is an Int literal, unlike the other nine Doubles.
 */
package com.webank.design_system.dictionary

object Opacity {
    val opacity10 = 0.10
    val opacity20 = 0.20
    val opacity30 = 0.30
    val opacity40 = 0.40
    val opacity50 = 0.50
    val opacity60 = 0.60
    val opacity70 = 0.70
    val opacity80 = 0.80
    val opacity90 = 0.90
    val opacity100 = 1
}
