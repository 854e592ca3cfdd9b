package com.webank.repo.payment.usecase
