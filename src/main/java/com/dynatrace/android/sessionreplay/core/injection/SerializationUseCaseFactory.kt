/*
 * Declares an empty class with no members, used as a constructor argument type.
 */
package com.dynatrace.android.sessionreplay.core.injection

class SerializationUseCaseFactory
