// Stand-in for the Firebase Realtime Database client: the error handed to onCancelled (the in-memory
// tree never cancels a listener, so none is made).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message, null);
    }
}
