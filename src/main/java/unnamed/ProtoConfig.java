/*
 * Lite message with a type field that defaults to 1 and an items list that starts as the shared
 * empty list. dynamicMethod answers numbered requests with an initialization byte, schema info, a
 * new instance, a builder, the default instance, or a parser that is created lazily and then
 * shared.
 */
package unnamed;

public final class ProtoConfig extends LiteMessageBase {

   private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
   private static volatile ProtoParser PARSER;
   private int bitField0_;
   private ProtoList items;
   private int type;


   static {
      LiteMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
   }

   public ProtoConfig() {
      this.type = 1;
      EmptyProtoList empty = EmptyProtoList.EMPTY;
      this.items = empty;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The cases are offset by one: method 1 returns the byte 1, method 3 the schema info and
      // method 7 the parser. Method 2 and any number outside 1 to 7 end in a NullPointerException.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEnumVerifier.INSTANCE, "", ConfigItem.class});
         case 3:
            return new ProtoConfig();
         case 4:
            return new ConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser parser = PARSER;
            ProtoParser result;
            // Double-checked locking on the volatile field: the unlocked read serves the common
            // case, and the re-read under the class lock stops two threads from each creating a
            // parser.
            if (parser == null) {
               synchronized(ProtoConfig.class) {
                  result = PARSER;
                  parser = result;
                  if (result == null) {
                     parser = new LiteParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }

               result = parser;
            } else {
               result = parser;
            }

            return result;
      }
   }
}
