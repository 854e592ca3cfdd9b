package com.webank.ui.acquisition.utils

/** Outcome of an identification, one per IDnowResult.ResultType. */
enum class IDVerificationStatusCode { FINISHED, ERROR, CANCELLED }
