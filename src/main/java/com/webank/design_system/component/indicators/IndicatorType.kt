package com.webank.design_system.component.indicators

/** The kinds of banner. */
enum class BannerType { INFO, SUCCESS, WARNING, ERROR }

/** The kinds of badge. */
enum class BadgeType { INFO, SUCCESS, WARNING, ERROR, CARD_DEACTIVATED }
