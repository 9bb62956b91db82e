/*
 * Holds a message with a growable list of byte items, a byte payload and two int fields that start
 * at 1, and records in the zza bit mask which optional fields were set. Setters OR one bit each
 * into zza, and dispatch answers generic requests, creating one shared parser lazily.
 */
package unnamed;

public final class SettingsMessage8 extends GeneratedMessageBase
{
	// Instance field names are looked up through the message info.
	private ProtoList zzb = ProtoArrayList.EMPTY;
	private ProtoBytes zzc = ProtoBytes.EMPTY;
	private int zza;
	private int zzd = 1;
	private int zze = 1;

	private static volatile MessageParser parser;
	private static final SettingsMessage8 defaultInstance = new SettingsMessage8();

	static {
		GeneratedMessageBase.registerDefaultInstance(SettingsMessage8.class, defaultInstance);
	}

	public static BaseDelegate newBuilder() {
		return (BaseDelegate) defaultInstance.createBuilder();
	}
	/**
	 * When the current list cannot be modified, it is replaced by a copy asked for double its size
	 * before the add. For example, three items give capacity 6, and an empty list asks for 0.
	 */
	public final void addItem(ProtoBytes item) {
		// A null item throws NullPointerException here, before the list changes.
		item.getClass();
		ProtoList items = this.zzb;
		if (!((ProtoListFlags)items).isModifiable) {
			int length = items.size();
			this.zzb = items.mutableCopyWithCapacity(length + length);
		}
		this.zzb.add(item);
	}

	public final void setPayload(ProtoBytes payload) {
		payload.getClass();
		// Bit value 1 marks the payload as set.
		this.zza |= 1;
		this.zzc = payload;
	}

	public final void setModeDefault(int mode) {
		// Stores mode 4 and marks bit value 2 as set.
		this.zzd = 4;
		this.zza |= 2;
	}

	public final void setLevel(int level) {
		// Stores the level shifted down by one, so level 1 stores 0, and marks bit value 4.
		this.zze = level - 1;
		this.zza |= 4;
	}

	@Override
	public final Object dispatch(int method, GeneratedMessageBase other) {
		// The request code maps to an index: 0 yields the byte 1, 2 the message info, 3 a new
		// instance, 4 a builder, 5 the default and 6 the parser. Any other index throws.
		int methodIndex = TextJoiner.toIndex(method);
		if (methodIndex == 0){
			return (byte)1;
		} else if (methodIndex == 2){
			Object[] objects = new Object[]{
					"", "",
					"", "",
					SettingsVerifiers.modeVerifier, "",
					SettingsVerifiers.levelVerifier
			};
			SettingsMessage8 defaultInstance = SettingsMessage8.defaultInstance;
			return new MessageInfoData(defaultInstance, "", objects);
		} else if (methodIndex == 3){
			return new SettingsMessage8();
		} else if (methodIndex == 4){
			return new BaseDelegate(SettingsMessage8.defaultInstance);
		} else if (methodIndex == 5){
			return SettingsMessage8.defaultInstance;
		} else if (methodIndex != 6){
			throw null;
		} else {
			// Lazy creation with double checking: the volatile field is read once, then read again
			// under the class lock, so concurrent callers publish only one InstanceParser.
			MessageParser parser = SettingsMessage8.parser;
			if (parser == null) {
				MessageParser created;
				synchronized (SettingsMessage8.class){
					created = SettingsMessage8.parser;
					if (created == null) {
						created = new InstanceParser(SettingsMessage8.defaultInstance);
						SettingsMessage8.parser = created;
					}
				}

				return created;
			} else {
				return parser;
			}
		}
	}
}
