/*
 * Holds a shared scope set. Loading the class also builds scopes for "profile" and "email".
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {

    public static final ScopeSet scopeSet = new ScopeSet(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
