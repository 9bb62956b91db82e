/*
 * Acts as both a predicate and a mapper over items, with caseId choosing the rule. test measures
 * an item's age as the current time minus r() and compares it with one day, 86,400,000 ms. apply
 * looks up the item in the store by owner.b(). Case 0 wraps that item in nested objects that
 * include a case-1 instance of this class. Any other case returns the lookup as is.
 */
package unnamed;

public final class ExpiringItemOperator implements jk2, yb5
{
    public final nl5 owner;
    public final f40 options;
    public final int caseId;
    
    public ExpiringItemOperator(final nl5 owner, final f40 options, final int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.options = options;
    }
    
    @Override
    public boolean test(final Object o) {
        final int caseId = this.caseId;
        final f40 options = this.options;
        final nl5 owner = this.owner;
        final hl5 item = (hl5)o;
        switch (caseId) {
            default: {
                owner.b.getClass();
                // For example, r() = now − 90,000,000 gives age 90,000,000, which is over a day,
                // so this case returns true. With s() = 0 it is true at any age.
                final long age = System.currentTimeMillis() - item.r();
                options.getClass();
                // older than one day, or s() below 1
                return age > 86400000L || item.s() < 1L;
            }
            case 1: {
                owner.b.getClass();
                final long age = System.currentTimeMillis() - item.r();
                options.getClass();
                // not older than one day
                return !(age > 86400000L);
            }
        }
    }
    
    @Override
    public Object apply(final Object o) {
        final int caseId = this.caseId;
        final f40 options = this.options;
        final nl5 owner = this.owner;
        final kl5 store = (kl5)o;
        owner.getClass();
        switch (caseId) {
            case 0: {
                options.getClass();
                final hl5 item = store.p(owner.b());
                // The looked-up item is handed to xl8.H with the message "item is null" before it
                // is wrapped.
                xl8.H(item, "item is null");
                return new kx0(3, new rt4(new rt4(new rt4(new vt4(item), new ExpiringItemOperator(owner, options, 1), 0), new vt4(owner.b()), 2), new yk0(26, store, options), 1), new ml5(owner, 2));
            }
            default: {
                options.getClass();
                return store.p(owner.b());
            }
        }
    }
}
