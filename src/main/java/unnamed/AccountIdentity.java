package unnamed;

/** The account a token belongs to. */
public abstract class AccountIdentity {
}
