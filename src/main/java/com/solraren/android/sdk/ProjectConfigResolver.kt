package com.solraren.android.sdk

import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * Picks the project configuration the SDK runs with: the god-mode one while god mode is on, the
 * project's own one otherwise.
 */
internal class ProjectConfigResolver {
    fun resolve(rootConfig: JsonConfig.RootConfig, godMode: Boolean): JsonConfig.ProjectConfiguration {
        val configurations = rootConfig.projectConfigurations
        return if (godMode) configurations.godModeProjectConfig else configurations.projectConfig
    }
}
