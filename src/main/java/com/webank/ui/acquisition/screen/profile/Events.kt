package com.webank.ui.acquisition.screen.profile

/* Events */
object Events
