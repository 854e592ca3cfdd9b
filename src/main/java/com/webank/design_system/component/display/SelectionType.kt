package com.webank.design_system.component.display

/** Whether a list selects one item or several. */
enum class SelectionType { SINGLE, MULTIPLE }
