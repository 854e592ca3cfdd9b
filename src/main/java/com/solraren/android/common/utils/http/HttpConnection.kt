package com.solraren.android.common.utils.http

/**
 * The SDK's HTTP connection, which its network dispatchers and log processor hold. The files in
 * the tree only create and keep it; no request is made through it yet.
 */
class HttpConnection
