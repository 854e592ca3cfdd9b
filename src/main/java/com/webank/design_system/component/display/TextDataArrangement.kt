package com.webank.design_system.component.display

/** How a text data item lays out its label and value. */
enum class TextDataArrangement { HORIZONTAL, VERTICAL }
