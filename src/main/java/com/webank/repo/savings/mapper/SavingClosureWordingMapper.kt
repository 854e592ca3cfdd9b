package com.webank.repo.savings.mapper
