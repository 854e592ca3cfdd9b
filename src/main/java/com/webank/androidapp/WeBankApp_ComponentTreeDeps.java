/*
 * Marker class annotated with ComponentTreeDeps for the application's Hilt component tree.
 */
package com.webank.androidapp;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class WeBankApp_ComponentTreeDeps {
}
