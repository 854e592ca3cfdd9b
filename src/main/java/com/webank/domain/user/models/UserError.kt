/*
 * Declares a single shared object that carries no data or behaviour.
 */
package com.webank.domain.user.models

object UserError
