package com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel
