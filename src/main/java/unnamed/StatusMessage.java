/*
 * Message with one optional integer status field, tracked by bit 1 of a presence bitfield. A
 * single default instance is created and registered with the base class when the class loads, and
 * builders and schema info are built from it. dynamicMethod answers the base class's numbered
 * requests.
 */
package unnamed;

public final class StatusMessage extends ProtoMessageBase {
   private int bitField;
   private int status;
   private static final StatusMessage defaultInstance;

   static {
      StatusMessage instance = new StatusMessage();
      defaultInstance = instance;
      ProtoMessageBase.registerDefault(StatusMessage.class, instance);
   }

   public static void setStatus(StatusMessage message, int value) {
      // The stored value is one less than the argument. For example, setStatus(m, 3) stores 2 and
      // sets bit 1 to mark the field present.
      message.status = value - 1;
      message.bitField |= 1;
   }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) defaultInstance.createBuilder();
    }

   @Override
   public final Object dynamicMethod(int method) {
      // The request number is shifted down by one. Request 1 returns byte 1, 3 returns schema
      // info, 4 a new instance, 5 a builder and 6 the default instance. Request 2 and any unknown
      // number return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", EnumVerifiers.STATUS_VERIFIER};
         return new MessageSchemaInfo(defaultInstance, "", objects);
      case 3:
         return new StatusMessage();
      case 4:
         return new StatusMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      }
   }
}
