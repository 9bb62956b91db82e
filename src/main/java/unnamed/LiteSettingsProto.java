/*
 * Defines a lite protobuf-style message with two boolean fields. A shared default instance is
 * registered at class load, and dynamicMethod hands out metadata, new instances and a parser by
 * ordinal.
 */
package unnamed;

public final class LiteSettingsProto extends GeneratedMessageBase {

	private static final LiteSettingsProto DEFAULT_INSTANCE;
	private static volatile ProtoParser PARSER;
	private boolean enabled_;
	private boolean visible_;

	static {
		LiteSettingsProto instance = new LiteSettingsProto();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageBase.registerDefaultInstance(LiteSettingsProto.class, instance);
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
		// Ordinal 0 returns 1, and 3 returns a fresh instance; 4 and 5 use the default instance,
		// while 6 returns the shared parser.
		switch (TextJoiner.toOrdinal(methodToInvoke)) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objectInfoFields = {"", ""};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
			case 3:
				return new LiteSettingsProto();
			case 4:
				return new ImmutableMessage(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked locking on the volatile field creates the parser at most once,
				// even when threads race here.
				ProtoParser parser = PARSER;
				if (parser == null) {
					synchronized (LiteSettingsProto.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new ProtoParserImpl(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
		}
		// Throwing null raises a NullPointerException for every ordinal not handled above,
		// including 1.
		throw null;
	}
}
