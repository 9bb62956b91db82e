/*
 * Creates, once at class load, a serializer between KmsAeadParams and SerializedParams, a binding
 * of SerializedParams to a fixed KMS AEAD key type URL, and the matching KeyKind constant.
 */
package unnamed;

public abstract class TinkKeyTemplates {
    public static final ParamsSerializer kmsAeadSerializer;
    public static final TypeUrlBinding kmsAeadKeyTemplate;
    public static final KeyKind kmsAeadKeyType;

    static {
        kmsAeadSerializer = new ParamsSerializer(KmsAeadParams.class, SerializedParams.class, SerializerFunctions.KMS_AEAD_PARAMS);
        ProtoRuntime.ensureInitialized();
        kmsAeadKeyTemplate = new TypeUrlBinding(6, SerializedParams.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
        kmsAeadKeyType = KeyKind.KMS_AEAD;
    }
}
