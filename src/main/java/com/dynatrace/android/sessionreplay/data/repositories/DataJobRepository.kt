package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.DataJobDAO

class DataJobRepository(
    private val dataJobDao: DataJobDAO
)
