package com.webank.data.card.cardstatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for CardStatusRemoteRepository; it uses raw Factory, so get() returns
 * Object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardStatusRemoteRepository_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
