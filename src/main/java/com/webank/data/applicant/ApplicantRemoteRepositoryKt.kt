package com.webank.data.applicant
