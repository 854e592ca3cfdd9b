package com.webank.repo.acquisition.dialterritories
