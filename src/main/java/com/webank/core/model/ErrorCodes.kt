package com.webank.core.model
