package com.webank.data.payment.mapper
