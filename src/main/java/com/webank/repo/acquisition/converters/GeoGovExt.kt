package com.webank.repo.acquisition.converters
