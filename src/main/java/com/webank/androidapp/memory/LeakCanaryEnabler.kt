/*
 * Enabler whose init does nothing and returns a non-null Unit.
 */
package com.webank.androidapp.memory

class LeakCanaryEnabler : MemoryAnalyserEnabler {

    // Nothing to initialise
    override fun init(): Unit? {
        return Unit
    }
}
