/*
 * Message type whose single shared default instance is created in the static block and passed to
 * ProtoMessage.k with the class. dispatch maps an integer code to an object built around that
 * default.
 */
package unnamed;

public final class ProtoRequestMessage extends ProtoMessage {
   private static final ProtoRequestMessage DEFAULT_INSTANCE;
   private int bitField;
   private PrimaryPayload primaryMessage;
   private SecondaryPayload secondaryMessage;

   static {
      ProtoRequestMessage likeMessage = new ProtoRequestMessage();
      DEFAULT_INSTANCE = likeMessage;
      ProtoMessage.k(ProtoRequestMessage.class, likeMessage);
   }

   @Override
   public final Object dispatch(int index) {
      // Code 1 returns byte 1, 3 a ProtoRawMessage over the default with three empty strings, 4 a
      // fresh instance, 5 a ProtoFallback and 6 the default itself. Code 2 and any other value
      // reach throw null, which raises NullPointerException.
      int index2 = index - 1;
      if (index2 != 0) {
         if (index2 != 2) {
            if (index2 != 3) {
               if (index2 != 4) {
                  if (index2 == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new ProtoFallback(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoRequestMessage();
            }
         } else {
            Object[] payload = new Object[]{"", "", ""};
            return new ProtoRawMessage(DEFAULT_INSTANCE, "", payload);
         }
      } else {
         return (byte)1;
      }
   }
}
