// Stands in for LitePal (org.litepal, not served): the calls the app makes, on Android's own
// SQLite; each row class gets a table made from its fields (see crud.Table).
package org.litepal;

import android.content.Context;

import org.litepal.crud.Table;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Table.init(context);
    }

    /** conditions[0] is the where-clause as written by the caller, the rest its ? values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Table.query(modelClass, null, null);
    }
}
