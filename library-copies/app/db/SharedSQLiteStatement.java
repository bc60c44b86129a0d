/*
 * Lets callers share one compiled SQL statement. acquire gives the cached statement to one holder
 * at a time, claimed through an atomic flag, and compiles extra copies for anyone who calls while
 * it is held. release frees the flag only for the cached instance, so each acquire must be paired
 * with a release of the same statement.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;

import sqlite.SQLiteDatabaseWrapper;
import sqlite.SQLiteStatementWrapper;

public abstract class SharedSQLiteStatement {

    public final AtomicBoolean inUse;
    public final RoomDatabase database;
    /**
     * Compiled lazily by the first acquire that wins the flag. It is volatile so that release on
     * another thread compares against the current instance.
     */
    public volatile SQLiteStatementWrapper cachedStatement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    public abstract String createQuery();

    // Hands out the cached statement when it is free, otherwise compiles a fresh one.
    public final SQLiteStatementWrapper acquire() {
        this.database.assertNotMainThread();
        SQLiteStatementWrapper statement;
        // Only one caller can flip the flag from false to true. Until release resets it, every
        // other caller gets its own uncached statement.
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = createQuery();
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                SQLiteDatabaseWrapper writableDatabase = (SQLiteDatabaseWrapper) database.openHelper.getWritableDatabase();
                cachedStatement = new SQLiteStatementWrapper(writableDatabase.database.compileStatement(sql));
            }
            statement = cachedStatement;
        } else {
            String sql = createQuery();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            SQLiteDatabaseWrapper writableDatabase = (SQLiteDatabaseWrapper) database.openHelper.getWritableDatabase();
            statement = new SQLiteStatementWrapper(writableDatabase.database.compileStatement(sql));
        }
        return statement;
    }

    public final void release(SQLiteStatementWrapper statement) {
        if (statement == cachedStatement) {
            inUse.set(false);
        }

    }

}
