// Stands in for LitePal's LitePalSupport (org.litepal, not served): the base of a row class;
// save() inserts or updates its row, delete() removes it.
package org.litepal.crud;

public class LitePalSupport {

    /** Id of this object's row, 0 while unsaved. */
    transient long baseObjId;

    public boolean save() {
        return Table.save(this);
    }

    public int delete() {
        return Table.delete(this);
    }
}
