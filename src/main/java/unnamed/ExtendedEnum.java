/*
 * Passes both constructor arguments unchanged to the EnumBase constructor; adds nothing else.
 */
package unnamed;

public final class ExtendedEnum extends EnumBase{
    public ExtendedEnum(String s, int i) {
        super(s,i);
    }
}
