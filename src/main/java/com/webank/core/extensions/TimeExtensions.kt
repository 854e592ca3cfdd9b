package com.webank.core.extensions
