package com.webank.ui.account.screen.confirmation
