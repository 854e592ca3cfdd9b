package com.webank.design_system.component.progressBar

/** The state of a progress element (a step or a segment). */
enum class ElementState { Active, Completed, Inactive, Selected }
