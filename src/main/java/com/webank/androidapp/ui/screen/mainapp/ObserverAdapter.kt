/*
 * Wraps a lambda as a lifecycle Observer, forwarding each changed value unchanged.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.lifecycle.Observer

class ObserverAdapter(private val onChanged: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
