/*
 * Declares get and set accessor pairs for four fields: the ints id, mainReasonId and
 * visitReasonId, and the String reasonName.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_VisitSubReasonRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$mainReasonId();
    public void realmSet$mainReasonId(int value);
    public String realmGet$reasonName();
    public void realmSet$reasonName(String value);
    /**
     * As with each pair here, the setter takes the type its getter returns.
     */
    public int realmGet$visitReasonId();
    public void realmSet$visitReasonId(int value);
}
