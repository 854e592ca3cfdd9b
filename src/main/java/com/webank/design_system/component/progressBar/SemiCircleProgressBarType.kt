package com.webank.design_system.component.progressBar

/** The kinds of semi-circle progress bar. */
enum class SemiCircleProgressBarType { INFO, SUCCESS, WARNING, ERROR }
