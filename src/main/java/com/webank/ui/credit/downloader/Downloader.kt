package com.webank.ui.credit.downloader

/**
 * A common downloader.
 */
interface Downloader
