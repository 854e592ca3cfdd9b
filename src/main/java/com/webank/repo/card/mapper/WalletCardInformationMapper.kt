package com.webank.repo.card.mapper
