/*
 * Builds one of three objects depending on kind, each from a Context and an nf7 client. Kind 0
 * also passes a list taken from tm8, kind 1 passes only those two, and any other kind adds the
 * service from p89 after passing it to ua9.C.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ServiceFactory2 implements ieb {

    private final uc9 clientProvider;
    private final int kind;

    public ServiceFactory2(nc9 contextProvider, uc9 clientProvider,
            int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Declared after the constructor but still assigned in it; for final fields the order of
     * declaration makes no difference.
     */
    private final nc9 contextProvider;

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                // The providers are queried on each create call rather than at construction.
                Context context = contextProvider.a();
                xt8 flags = fu8.a;
                ArrayList list = tm8.e.a.P();
                nf7 client = clientProvider.a();
                return new gx7(context, list, client);
            }
            case 1: {
                Context context = contextProvider.a();
                nf7 client = clientProvider.a();
                return new wu9(context, client);
            }
            default: {
                Context context = contextProvider.a();
                nf7 client = clientProvider.a();
                o89 service = p89.a;
                ua9.C(service);
                return new ev9(context, client, service);
            }
        }
    }
}
