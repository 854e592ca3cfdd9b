package com.welnolin.idcheckio.sdk.manager.steps

/** What a step needs of a module: kept off, running, restarted, or stopped. */
enum class ModuleRequirement { NOT_NEEDED, NEEDED, FORCE_RESTART, FORCE_DESTROY }
