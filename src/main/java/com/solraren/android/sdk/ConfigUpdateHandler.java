/*
 * Copies the bucket size of the events processor's current project configuration into its
 * maxBatchSize on each notification; while no configuration is present, the earlier batch size is
 * kept.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.internal.features.config.models.JsonConfig;

/**
 * Takes a new project configuration's bucket size as the events processor's batch size.
 */
public final class ConfigUpdateHandler implements Disposable {
    @NonNull public final EventsProcessor processor;

    public ConfigUpdateHandler(@NonNull EventsProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void notifyListeners() {
        Optional<JsonConfig.ProjectConfiguration> config = processor.configObservable.get();
        if (config.isPresent()) {
            processor.maxBatchSize = config.get().getBucketSize();
        }
    }
}
