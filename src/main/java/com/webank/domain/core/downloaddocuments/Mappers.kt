package com.webank.domain.core.downloaddocuments
