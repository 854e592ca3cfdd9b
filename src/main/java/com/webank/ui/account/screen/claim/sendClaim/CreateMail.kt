package com.webank.ui.account.screen.claim.sendClaim
