/*
 * Defers a database transaction. call() builds a TransactionBody from the owner, timestamp and
 * query, runs it through runInTransaction on the owner's database executor, and returns that
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
	public final DatabaseHolder owner;
	public final long timestamp;
	public final String query;

	public DatabaseQueryCallable(DatabaseHolder owner, long timestamp, String query) {
		super();
		this.owner = owner;
		this.timestamp = timestamp;
		this.query = query;
	}

	@Override  // java.util.concurrent.Callable
	public final Object call() {
		DatabaseHolder receiver = this.owner;
		return ((DatabaseExecutor)receiver.database.executor).runInTransaction(
				new TransactionBody(receiver, this.timestamp, this.query));
	}
}
