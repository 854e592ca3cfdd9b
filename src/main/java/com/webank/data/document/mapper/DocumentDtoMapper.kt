package com.webank.data.document.mapper
