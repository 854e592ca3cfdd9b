package com.webank.remoteconfig.availability.mapper
