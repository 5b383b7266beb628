// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served); the
// in-memory tree never cancels a read; only the unreached persisted-write path makes one.
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Ignores status and always gives UNKNOWN_ERROR, where Firebase maps known statuses to their
     * codes.
     */
    public static DatabaseError fromStatus(String status, String reason) {
        return new DatabaseError(UNKNOWN_ERROR, reason);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
