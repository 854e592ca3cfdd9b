package com.webank.analytics.tracker.piano.mapper.screen
