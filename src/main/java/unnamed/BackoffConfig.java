/*
 * Message holding a timeout and a minimum and maximum delay, whose dynamicMethod answers framework
 * requests picked by TextJoiner.methodIndex. Index 0 returns the byte 1, 2 a six-entry layout
 * object, 3 a new instance, 4 a builder over the default instance, 5 that default instance and 6 a
 * cached parser. Index 1 and any other index throw NullPointerException.
 */
package unnamed;

public final class BackoffConfig extends GeneratedMessageBase {
   private static volatile MessageParser parser;
   private static final BackoffConfig DEFAULT_INSTANCE;
   private int flags;
   /**
    * Starts at -1 and the delays at 1000, so a fresh instance carries these values until a builder
    * changes them.
    */
   private long timeoutMs = -1L;
   private int minDelayMs = 1000;
   private int maxDelayMs = 1000;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase arg1) {
      switch (TextJoiner.methodIndex(method)) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] args = new Object[6];
            args[0] = "";
            args[1] = "";
            args[2] = "";
            args[3] = DefaultFieldSpec.INSTANCE;
            args[4] = "";
            args[5] = DefaultFieldSpec.INSTANCE;
            return new xab(DEFAULT_INSTANCE, "", args);
         case 3:
            return new BackoffConfig();
         case 4:
            return new BackoffConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile field is read once without the lock and again
            // under the class lock, so only one parser is ever stored.
            MessageParser localParser = parser;
            if (localParser == null) {
               synchronized(BackoffConfig.class) {
                  localParser = parser;
                  if (localParser == null) {
                     localParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                     parser = localParser;
                  }
               }
            }

            return localParser;
      }
   }

   static {
      // The static block creates and registers the default instance that indices 2, 4, 5 and 6
      // rely on.
      BackoffConfig instance = new BackoffConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(BackoffConfig.class, instance);
   }
}
