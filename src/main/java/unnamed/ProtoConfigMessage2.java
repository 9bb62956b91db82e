/*
 * Defines a message class with two int fields and a ConfigPayload field, registers one shared
 * default instance and answers generic requests through dispatch.
 */
package unnamed;

public final class ProtoConfigMessage2 extends LiteMessageBase
{
	private static final ProtoConfigMessage2 DEFAULT_INSTANCE = new ProtoConfigMessage2();
	// Instance field names are looked up through the message info.
	private int zzd;
	private int zze;
	private ConfigPayload zzf;

	static {
		LiteMessageBase.registerDefault(ProtoConfigMessage2.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatch(int method) {
		// Request codes are one-based. Code 1 returns the byte 1, 3 the message info, 4 a new
		// empty instance, 5 a builder over the default and 6 the default itself. Code 2 and every
		// other code reach the throw.
		int methodIndex = method - 1;

		if (methodIndex == 0){
			return (byte)1;
		}
		int unusedMask = 0 ^ 3;
		if (methodIndex == 2){
			Object[] objects = new Object[]{
					"", "",
					SharedConstants.fieldVerifier, ""
			};
			// The message info is built against the shared default instance, not against the
			// receiver.
			ProtoConfigMessage2 defaultInstance = ProtoConfigMessage2.DEFAULT_INSTANCE;
			return new ConfigMessageInfo(defaultInstance, "", objects);
		} else if (methodIndex == 3){
			return new ProtoConfigMessage2();
		} else if (methodIndex == 4){
			return new ConfigBuilder(ProtoConfigMessage2.DEFAULT_INSTANCE);
		} else if (methodIndex == 5){
			return ProtoConfigMessage2.DEFAULT_INSTANCE;
		} else {
			throw null;
		}
	}
}
