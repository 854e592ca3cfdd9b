package com.webank.androidapp.ui.screen.serviceavailability.mapper
