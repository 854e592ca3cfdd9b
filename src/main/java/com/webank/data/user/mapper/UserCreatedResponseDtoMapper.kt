package com.webank.data.user.mapper
