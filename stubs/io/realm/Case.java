// Stand-in for Realm that keeps data in memory (the native Realm library cannot load on this JVM).
package io.realm;

/** Whether string conditions compare case-sensitively. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
