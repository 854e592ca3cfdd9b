package com.webank.data.card.block;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for BlockCardRemoteRepository; it implements raw Factory, so get()
 * returns Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardRemoteRepository_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
