// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm.exceptions;

/** General Realm failure. */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
