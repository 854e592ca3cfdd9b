/*
 * Declares an empty class with no properties or methods.
 */
package com.webank.data.account.tpp

class TPPConsentRemoteRepositoryKt
