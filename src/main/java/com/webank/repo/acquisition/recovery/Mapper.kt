package com.webank.repo.acquisition.recovery
