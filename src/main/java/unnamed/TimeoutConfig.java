/*
 * Message with two boolean fields and a bit field, whose invokeMethod answers framework requests
 * by number. The request is shifted down by one: 1 returns the byte 1, 3 the layout info, 4 a new
 * instance, 5 a builder over the default instance and 6 that default instance. 2 and any unlisted
 * number throw NullPointerException. The static block creates the default instance and registers
 * it with LiteMessageBase.
 */
package unnamed;

public final class TimeoutConfig extends LiteMessageBase {
   private static final TimeoutConfig DEFAULT_INSTANCE;
   private int bitField;
   private boolean enabled;
   private boolean active;

   @Override
   public final Object invokeMethod(int method) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new TimeoutConfig();
         case 4:
            return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      TimeoutConfig instance = new TimeoutConfig();
      DEFAULT_INSTANCE = instance;
      LiteMessageBase.registerDefault(TimeoutConfig.class, instance);
   }
}
