package com.webank.utils.extensions
