package com.webank.ui.payment.transfers.mapper
