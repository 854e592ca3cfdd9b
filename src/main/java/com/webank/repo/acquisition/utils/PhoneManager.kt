/*
 * Declares an empty interface with no members, implemented by PhoneManagerImpl.
 */
package com.webank.repo.acquisition.utils

interface PhoneManager {
}
