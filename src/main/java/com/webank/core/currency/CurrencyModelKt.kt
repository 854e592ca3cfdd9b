package com.webank.core.currency
