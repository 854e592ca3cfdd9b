package com.webank.ui.payment.transfers.scheduledtransfers
