/*
 * A protobuf-lite style message with four strings and three longs. Each setter stores its value
 * and sets a presence bit in bitField0: name 0x1, title 0x2, startTime 0x4, description 0x8,
 * endTime 0x10, duration 0x20, url 0x40. v dispatches on h91.D(method): 0 gives (byte)1, 2 a
 * field-table xab, 3 a new instance, 4 a kl8 builder, 5 the default instance and 6 the shared
 * parser. Any other code throws NullPointerException.
 */
package unnamed;

public final class ProtoSettingsMessage extends q9b
{
    private int bitField0;
    private long duration;
    private long endTime;
    private String name;
    private String title;
    private long startTime;
    private String description;
    private String url;
    /**
     * volatile, so a parser published by the locked block in v is seen fully built by threads that
     * read it without the lock.
     */
    private static volatile tab PARSER;
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    
    public ProtoSettingsMessage() {
        this.name = "";
        this.title = "";
        this.description = "";
        this.url = "";
    }
    
    public final void setName(final String name) {
        this.bitField0 |= 0x1;
        this.name = name;
    }
    
    @Override
    public final Object v(final int method, final q9b message) {
        final int d = h91.D(method);
        if (d == 0) {
            return (byte)1;
        }
        if (d == 2) {
            return new xab(ProtoSettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "" });
        }
        if (d == 3) {
            return new ProtoSettingsMessage();
        }
        if (d == 4) {
            return new kl8(ProtoSettingsMessage.DEFAULT_INSTANCE);
        }
        if (d != 5) {
            if (d != 6) {
                throw null;
            }
            tab parser;
            // Double-checked creation: the first read skips the lock once the parser exists, and
            // the second read inside the lock stops two threads from each creating a p9b.
            if ((parser = ProtoSettingsMessage.PARSER) == null) {
                synchronized (ProtoSettingsMessage.class) {
                    if ((parser = ProtoSettingsMessage.PARSER) == null) {
                        parser = new p9b(ProtoSettingsMessage.DEFAULT_INSTANCE);
                        ProtoSettingsMessage.PARSER = parser;
                    }
                }
            }
            return parser;
        }
        else {
            return ProtoSettingsMessage.DEFAULT_INSTANCE;
        }
    }
    
    public static kl8 newBuilder() {
        // The builder comes from q() on the shared default instance, cast to kl8.
        return (kl8)ProtoSettingsMessage.DEFAULT_INSTANCE.q();
    }
    
    public final void setStartTime(final long startTime) {
        this.bitField0 |= 0x4;
        this.startTime = startTime;
    }
    
    public final void setTitle(final String title) {
        // A null title throws NullPointerException here, before the bit is set, so the message is
        // left unchanged. setDescription and setUrl follow the same rule.
        title.getClass();
        this.bitField0 |= 0x2;
        this.title = title;
    }
    
    public final void setDescription(final String description) {
        description.getClass();
        this.bitField0 |= 0x8;
        this.description = description;
    }
    
    public final void setEndTime(final long endTime) {
        this.bitField0 |= 0x10;
        this.endTime = endTime;
    }
    
    public final void setDuration(final long duration) {
        this.bitField0 |= 0x20;
        this.duration = duration;
    }
    
    public final void setUrl(final String url) {
        url.getClass();
        this.bitField0 |= 0x40;
        this.url = url;
    }
    
    static {
        q9b.t(ProtoSettingsMessage.class, DEFAULT_INSTANCE = new ProtoSettingsMessage());
    }
}
