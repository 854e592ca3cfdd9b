package com.webank.repo.account.livechat
