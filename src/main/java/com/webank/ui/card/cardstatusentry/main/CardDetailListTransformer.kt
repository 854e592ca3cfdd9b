package com.webank.ui.card.cardstatusentry.main
