package com.webank.ui.acquisition.screen.postaladdress
