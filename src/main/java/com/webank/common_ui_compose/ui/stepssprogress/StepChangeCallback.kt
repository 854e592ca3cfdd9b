/*
 * An empty interface that declares no members to implement.
 */
package com.webank.common_ui_compose.ui.stepssprogress

interface StepChangeCallback {
}
