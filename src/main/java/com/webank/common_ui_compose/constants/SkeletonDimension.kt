/*
 * Declares SkeletonDimension as a singleton object holding no members.
 */
package com.webank.common_ui_compose.constants

object SkeletonDimension
