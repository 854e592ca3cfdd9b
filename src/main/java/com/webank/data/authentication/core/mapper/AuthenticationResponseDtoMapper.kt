package com.webank.data.authentication.core.mapper
