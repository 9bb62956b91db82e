package unnamed;

/** The user id TokenRecord keeps as its account. */
public abstract class UserId extends AccountIdentity {
}
