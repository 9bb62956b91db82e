/*
 * Keeps a public list of rules and leaves adding, removing and copying to subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class RuleSet
{
    public ArrayList rules;
    
    public abstract boolean addRule(final Rule p0);
    
    public abstract RuleSet copy();
    
    public abstract boolean removeRule(final Rule p0);
}
