/*
 * Declares ConfigurationControllerProvider as a class with no members or behavior.
 */
package com.dynatrace.android.sessionreplay.core.configuration

class ConfigurationControllerProvider
