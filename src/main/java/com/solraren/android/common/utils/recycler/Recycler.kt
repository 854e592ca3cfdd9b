package com.solraren.android.common.utils.recycler

internal class Recycler<T> {
    val outQueue = RecyclerWrapperQueue<T>()
    val inQueue = RecyclerWrapperQueue<T>()

    // Takes a wrapper from the out pool (or a new one), creates its item if missing
    // and pushes the wrapper onto the in pool.
    @Synchronized
    fun acquire(createInstance: CreateInstance<T>): T? {
        // Pops the head of the out list; an empty list yields a fresh wrapper.
        var wrapper = outQueue.pool
        if (wrapper == null) {
            wrapper = RecyclerWrapper()
        } else {
            outQueue.pool = wrapper.next
        }
        var item = wrapper.item
        if (item == null) {
            item = createInstance.create()
            wrapper.item = item
        }

        // Pushes onto the head of the in list, so the newest acquisition comes first.
        wrapper.next = inQueue.pool
        inQueue.pool = wrapper
        return item
    }

    public override fun toString(): String {
        return "Recycler{" +
            "in=" + inQueue +
            ", out=" + outQueue +
            '}'
    }
}
