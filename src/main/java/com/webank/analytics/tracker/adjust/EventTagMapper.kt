package com.webank.analytics.tracker.adjust
