package com.webank.data.card.disclaimervirtualcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for DisclaimerVirtualCardRepositoryImpl; raw Factory, so get() yields
 * an Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerVirtualCardRepositoryImpl_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
