/*
 * Message type whose work is dispatched through invokeMethod: the base class asks for an operation
 * by ordinal and receives the initialization flag, schema info, a new instance, a builder, the
 * default instance or the parser. A single default instance is registered with the base class when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
  private static volatile MessageParser PARSER;
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private int bitField0_;
  private int size_;
  private String label_ = "";

  static {
    GeneratedMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object invokeMethod(int what, GeneratedMessageBase other) {
    // Cases follow the ordinal of the requested method.
    switch (ProtoMethods.ordinalOf(what)) {
      case 0: {
        // Reports the message as initialized.
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[] {"", "", "", EnumVerifierHolder.VERIFIER};
        return new RawSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoMessage();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked lazy creation: the volatile field makes the published parser visible to
        // all threads, and the lock means only one parser is created.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        // Ordinal 1 and any ordinal above 6 throw a NullPointerException.
        throw null;
      }
    }
  }
}
