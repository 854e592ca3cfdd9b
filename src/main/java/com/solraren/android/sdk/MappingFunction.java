/*
 * Kotlin Function1 that wraps a SourceEvent in a MappedEvent bound to the stored ViewInfoHolder.
 * Both mode branches build the same MappedEvent, so mode does not change the result, and any
 * argument that is not a SourceEvent fails the cast.
 */
package com.solraren.android.sdk;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int mode;
    public final ViewInfoHolder context;
    public final EventProcessor processor;

    public MappingFunction(ViewInfoHolder context, EventProcessor processor, int mode) {
        this.mode = mode;
        this.context = context;
        this.processor = processor;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SourceEvent event = (SourceEvent) obj;
                return new MappedEvent(event, context);

            default:
                SourceEvent event2 = (SourceEvent) obj;
                return new MappedEvent(event2, context);

        }
    }
}
