/*
 * Base for a migration between a start and an end version number. A subclass must override one of
 * the migrate methods, or calling it throws NotImplementedException.
 */
package unnamed;

public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate3(SupportDatabase database) {
        // getClass serves as a null check and throws NullPointerException for a null argument.
        database.getClass();
        throw new NotImplementedException("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrate2(ValueHolder valueHolder) {
        valueHolder.getClass();
        // A SupportConnection is unwrapped to its database and sent to migrate3, so overriding
        // migrate3 is enough for that path.
        if (valueHolder instanceof SupportConnection) {
            migrate3(((SupportConnection) valueHolder).database);
            return;
        }
        throw new NotImplementedException("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }
}
