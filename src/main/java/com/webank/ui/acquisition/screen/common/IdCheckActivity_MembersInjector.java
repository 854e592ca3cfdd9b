package com.webank.ui.acquisition.screen.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to IdCheckActivity only; declares no fields or injection methods.
 */
@DaggerGenerated
@QualifierMetadata
public final class IdCheckActivity_MembersInjector implements MembersInjector<IdCheckActivity> {
}
