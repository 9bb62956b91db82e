/*
 * Runnable that, when run, reports one kind of event to the event collector reached through its
 * source dispatcher's listener. Each constructor fixes the kind: the time, name and int variants
 * choose 2, 0 and 3, and the last takes the kind as given. run switches on the kind, and every
 * branch sends the collector's current event time, an event code and a callback object. Kinds
 * outside 0 to 7 fall to the default branch.
 */
package unnamed;

public final class ReplyTask implements Runnable {
    public final int kind;
    public final ListenerDispatcher messageSource;

    public ReplyTask(ListenerDispatcher source, long time) {
        this.kind = 2;
        this.messageSource = source;
    }

    public ReplyTask(ListenerDispatcher source, String name, long firstTime, long secondTime) {
        this.kind = 0;
        this.messageSource = source;
    }

    public ReplyTask(ListenerDispatcher source, int value, long firstTime, long secondTime) {
        this.kind = 3;
        this.messageSource = source;
    }

    /**
     * A kind from 0 to 7 picks its own event; any other value, such as 8 or -1, sends code 1007.
     */
    public ReplyTask(ListenerDispatcher source, Object payload, int kind) {
        this.kind = kind;
        this.messageSource = source;
    }

    @Override
    public final void run() {
        // Every case follows the same steps. It reaches the collector through the source's
        // listener, which must be a PlayerComponent or the cast fails, then sends at the
        // collector's current time. For example, kind 2 sends code 1010 with a
        // PositionEventCallback, and kind 6 sends 1029 with a CodecErrorEventCallback.
        switch (this.kind) {
            case 0:
                ListenerDispatcher source = this.messageSource;
                String tag = EventConstants.tag;
                EventCollector collector = ((PlayerComponent) source.listener).owner.collector;
                collector.sendEvent(collector.currentEventTime(), 1008, new DecoderEventCallback(5));
                return;
            case 1:
                ListenerDispatcher source2 = this.messageSource;
                String tag2 = EventConstants.tag;
                EventCollector collector2 = ((PlayerComponent) source2.listener).owner.collector;
                collector2.sendEvent(collector2.currentEventTime(), 1032, new TrackEventCallback((byte) 0, 27));
                return;
            case 2:
                ListenerDispatcher source3 = this.messageSource;
                String tag3 = EventConstants.tag;
                EventCollector collector3 = ((PlayerComponent) source3.listener).owner.collector;
                collector3.sendEvent(collector3.currentEventTime(), 1010, new PositionEventCallback(5));
                return;
            case 3:
                ListenerDispatcher source4 = this.messageSource;
                String tag4 = EventConstants.tag;
                EventCollector collector4 = ((PlayerComponent) source4.listener).owner.collector;
                collector4.sendEvent(collector4.currentEventTime(), 1011, new UnderrunEventCallback(5));
                return;
            case 4:
                ListenerDispatcher source5 = this.messageSource;
                String tag5 = EventConstants.tag;
                EventCollector collector5 = ((PlayerComponent) source5.listener).owner.collector;
                collector5.sendEvent(collector5.currentEventTime(), 1012, new DecoderEventCallback(6));
                return;
            case 5:
                ListenerDispatcher source6 = this.messageSource;
                String tag6 = EventConstants.tag;
                EventCollector collector6 = ((PlayerComponent) source6.listener).owner.collector;
                collector6.sendEvent(collector6.currentEventTime(), 1014, new SinkErrorEventCallback(26));
                return;
            case 6:
                ListenerDispatcher source7 = this.messageSource;
                String tag7 = EventConstants.tag;
                EventCollector collector7 = ((PlayerComponent) source7.listener).owner.collector;
                collector7.sendEvent(collector7.currentEventTime(), 1029, new CodecErrorEventCallback(27));
                return;
            case 7:
                ListenerDispatcher source8 = this.messageSource;
                String tag8 = EventConstants.tag;
                EventCollector collector8 = ((PlayerComponent) source8.listener).owner.collector;
                collector8.sendEvent(collector8.currentEventTime(), 1031, new TrackInitEventCallback(27));
                return;
            // Any kind other than 0 through 7 ends here and sends code 1007 with an
            // EnabledEventCallback.
            default:
                ListenerDispatcher source9 = this.messageSource;
                String tag9 = EventConstants.tag;
                EventCollector collector9 = ((PlayerComponent) source9.listener).owner.collector;
                collector9.sendEvent(collector9.currentEventTime(), 1007, new EnabledEventCallback(3));
                return;
        }
    }
}
