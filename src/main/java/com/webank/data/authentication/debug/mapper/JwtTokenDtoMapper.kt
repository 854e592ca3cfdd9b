package com.webank.data.authentication.debug.mapper
