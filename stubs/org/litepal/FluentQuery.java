// Stands in for LitePal's FluentQuery (org.litepal, not served): a where-clause with its values.
package org.litepal;

import org.litepal.crud.Table;

import java.util.List;

public class FluentQuery {

    private final String where;
    private final String[] args;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.query(modelClass, where, args);
    }
}
