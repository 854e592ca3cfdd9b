package com.webank.domain.core
