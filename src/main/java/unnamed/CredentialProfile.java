package unnamed;

/** The credentials a token carries. */
public abstract class CredentialProfile {
}
