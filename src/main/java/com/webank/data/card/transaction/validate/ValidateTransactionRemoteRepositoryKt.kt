package com.webank.data.card.transaction.validate
