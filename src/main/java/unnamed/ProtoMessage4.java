/*
 * Lite message with one string field that starts empty, registered as the default instance when
 * the class loads. dynamicMethod maps the index from LayoutMath.methodIndex to an initialization
 * byte, schema info, a new or immutable instance, the default instance, or a shared parser created
 * once.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageBase {

   private static final ProtoMessage4 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private String value = "";


   static {
      ProtoMessage4 instance = new ProtoMessage4();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage4.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      switch (LayoutMath.methodIndex(method)) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            // Index 1 and any index not listed end in a NullPointerException.
            throw null;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
         case 3:
            return new ProtoMessage4();
         case 4:
            return new ImmutableMessage(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            // Re-reading PARSER under the class lock means only one parser is ever stored, even
            // when several threads find the field null at the same time.
            if (parser == null) {
               synchronized(ProtoMessage4.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }
}
