package com.webank.androidapp.memory

/**
 * This interface is used to init and enable Memory Analyser library
 */
interface MemoryAnalyserEnabler{

    /**
     * The return type is nullable, so an implementation may return null instead of Unit.
     */
    fun init(): Unit?
}
