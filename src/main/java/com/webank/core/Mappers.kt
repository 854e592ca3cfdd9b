package com.webank.core
