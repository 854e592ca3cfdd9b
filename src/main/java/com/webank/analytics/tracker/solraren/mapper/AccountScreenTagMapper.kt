package com.webank.analytics.tracker.solraren.mapper
