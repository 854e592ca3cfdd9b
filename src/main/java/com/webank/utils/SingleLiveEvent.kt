package com.webank.utils
