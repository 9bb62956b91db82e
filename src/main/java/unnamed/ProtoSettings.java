/*
 * Protobuf-lite style message with a flags word and two record fields. Its shared default instance
 * is created and registered with LiteMessage when the class loads, before dispatchMethod can
 * return it.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
   private static final ProtoSettings DEFAULT_INSTANCE;
   private int flags_;
   private StoreRecord store_;
   private PreferencesRecord preferences_;

   // Answers the message runtime's numbered requests (schema, new instance, builder, default instance)
   @Override
   public final Object dispatchMethod(int method) {
      // Requests are numbered from 1, so one is subtracted before the switch; for example, request
      // 5 reaches case 4 and returns a builder seeded with the default instance.
      switch (method - 1) {
         default:
            throw null;
         case 5:
            return DEFAULT_INSTANCE;
         case 4:
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
         case 3:
            return new ProtoSettings();
         case 2:
            Object[] fieldNames = new Object[]{"", "", ""};
            ProtoSettings defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", fieldNames);
         case 0:
            return (byte)1;
      }
   }

   static {
      ProtoSettings instance = new ProtoSettings();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefault(ProtoSettings.class, instance);
   }
}
