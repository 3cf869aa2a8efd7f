// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm.exceptions;

/** Thrown when a plain insert or create meets a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
