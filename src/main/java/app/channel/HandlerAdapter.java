/*
 * Adapts a SegmentCallback to SegmentHandler, passing each handle call's segment and index
 * straight to the callback.
 */
package app.channel;

import segments.Segment;

import coroutines.SegmentCallback;
import coroutines.SegmentHandler;

final class HandlerAdapter implements SegmentHandler {
    public final SegmentCallback handler;

    public HandlerAdapter(SegmentCallback registrar) {
        this.handler = registrar;
    }

    @Override
    public void handle(Segment segment, int index) {
        this.handler.handle(segment, index);
    }
}
