package com.webank.repo.account.tpp
