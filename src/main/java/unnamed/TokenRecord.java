/*
 * Token record holding an account, a number, credential data and an error code, all final and set
 * once in the constructor. Three of them are exposed through TokenBase getters, while the number
 * is reachable only through its public field.
 */
package unnamed;

import java.math.BigInteger;

public final class TokenRecord extends TokenBase {
    public final UserId account;
    public final CredentialProfile credentials;
    public final Integer errorCode;
    public final BigInteger number;

    /**
     * Parameter order (account, number, credentials, errorCode) differs from the order the fields
     * are declared in.
     */
    public TokenRecord(UserId account, BigInteger number, CredentialProfile credentials, Integer errorCode) {
        this.account = account;
        this.number = number;
        this.credentials = credentials;
        this.errorCode = errorCode;
    }

    @Override // unnamed.TokenBase
    public final CredentialProfile getCredentials() {
        return this.credentials;
    }

    @Override // unnamed.TokenBase
    public final AccountIdentity getAccount() {
        return this.account;
    }

    @Override // unnamed.TokenBase
    public final Integer getErrorCode() {
        return this.errorCode;
    }
}
