package unnamed;

/** One rule of a RuleSet. */
public final class Rule {
}
