package com.webank.data.card.unlock
