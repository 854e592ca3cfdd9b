package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;

/**
 * A simple holder for a {@link BatchFileWriter}.
 */
public final class ConfigHolder {

    /**
     * Set only in the constructor; the holder never replaces it.
     */
    @NotNull
    public final BatchFileWriter config;

    public ConfigHolder(@NotNull BatchFileWriter config) {
        this.config = config;
    }
}
