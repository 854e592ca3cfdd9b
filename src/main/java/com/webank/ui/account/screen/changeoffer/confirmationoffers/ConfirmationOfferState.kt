package com.webank.ui.account.screen.changeoffer.confirmationoffers
