/*
 * Declares no members, so implementing it requires no methods or properties.
 */
package com.webank.utils.authentication

interface Authentication {
}
