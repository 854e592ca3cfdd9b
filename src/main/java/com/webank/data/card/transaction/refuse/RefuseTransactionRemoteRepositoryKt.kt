package com.webank.data.card.transaction.refuse
