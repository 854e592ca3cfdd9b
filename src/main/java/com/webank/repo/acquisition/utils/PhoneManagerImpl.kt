/*
 * Empty class implementing the memberless PhoneManager interface, adding no behavior.
 */
package com.webank.repo.acquisition.utils

class PhoneManagerImpl: PhoneManager {
}
