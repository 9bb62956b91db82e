/*
 * Video cache that never stores anything: store still attaches the current click event, reports a
 * noop result, then returns false.
 */
package unnamed;

/**
 * Video stream cache that ignores and does not store any videos
 */
public final class NoopVideoStreamCache extends VideoStreamCache {
   
   @Override
   public final void release() {
   }
   
   @Override
   public final boolean store(String url) {
    String key = UrlUtil.normalize(url, "");
    ClickEvent event = (ClickEvent)current.get();
    // Attachment is skipped when no event is current or normalization yields null.
    if (event != null && key != null) {
      event.onCacheAttached(key, this);
    }

      int level = SdkLog.level;
      SdkLog.log("VideoStreamNoopCache is doing nothing.");

    reportResult(url, key, "noop", "Noop cache is a noop.");
    return false;
   }
   
   public NoopVideoStreamCache(ClickEvent event) {
      super(event);
   }
}
