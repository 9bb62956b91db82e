/*
 * Abstract accessors for a token's credentials and account, plus an error code typed as Integer,
 * so it may be null.
 */
package unnamed;

/** A token's account, credentials and error code; TokenRecord holds them. */
public abstract class TokenBase {
    public abstract CredentialProfile getCredentials();

    public abstract AccountIdentity getAccount();

    public abstract Integer getErrorCode();
}
