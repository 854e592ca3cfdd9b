package com.webank.ui.payment.transfer.mapper
