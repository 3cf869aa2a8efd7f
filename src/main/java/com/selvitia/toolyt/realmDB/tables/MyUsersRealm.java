/*
 * Holds one user row in Realm. Gson fills the five fields from their JSON keys through
 * @SerializedName, and the five-argument constructor fills the same fields from arguments. Every
 * public getter and setter goes through the field's realmGet$/realmSet$ pair instead of the field
 * itself. That way the same calls work on a plain new object and on a managed Realm proxy that
 * overrides those pairs to read and write the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for the users the current user may view (team members), keyed by id. Parsed by
 * Gson from the "viewUsers" lists and built by hand from the same JSON keys.
 */
public class MyUsersRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_MyUsersRealmRealmProxyInterface {

    @SerializedName("first_name")
    private String firstName;
    /**
     * id is the primary key, so Realm rejects a second row with the same id unless it is written
     * as an update.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("last_name")
    private String lastName;
    /**
     * userId is a column apart from the primary key id, filled from user_id; nothing here ties the
     * two values together.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;

    public MyUsersRealm() {
        // Only a managed proxy passes this check and takes its Realm context before any realmSet$
        // call; a plain new object skips it and keeps values in its Java fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MyUsersRealm(int id, int userId, String firstName, String lastName, String userName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writing through realmSet$ rather than the fields lets a managed proxy store these
        // values; on a plain object it is the same as direct assignment, and the five calls do not
        // depend on each other's order.
        realmSet$id(id);
        realmSet$userId(userId);
        realmSet$firstName(firstName);
        realmSet$lastName(lastName);
        realmSet$userName(userName);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * firstName and lastName have no public getter or setter, so code reaches them only through
     * these interface accessors or through Gson.
     */
    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String value) {
        firstName = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String value) {
        lastName = value;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        userId = value;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }
}
