/*
 * Checked exception that carries only a message string, with no cause.
 */
package unnamed;

public final class ConfigException2 extends Exception {

    public ConfigException2(String str) {
        super(str);
    }
}
