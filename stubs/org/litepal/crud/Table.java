// Part of the LitePal stand-in (org.litepal, not served): the SQLite side. A row class's table is
// named after the class and has an "id" key plus one column per stored field (primitives, their
// boxes and String; static and transient fields are left out). Tables are made, and new fields
// added as columns, on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Table {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    private Table() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        ready.clear();
        // The database name and version are fixed here and onCreate and onUpgrade do nothing,
        // whereas LitePal proper takes the name, version and mapped classes from litepal.xml in
        // assets and builds its tables from that list.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (ready.add(type)) {
            String table = type.getSimpleName();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            // Columns are only ever added here, never dropped or retyped, and no version change is
            // needed; LitePal proper alters the schema when the version in litepal.xml is raised.
            for (Field f : columns(type)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static synchronized List<Field> columns(Class<?> type) {
        List<Field> list = columns.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            columns.put(type, list);
        }
        return list;
    }

    /**
     * Fields of any other type, such as java.util.Date or byte[], get null here and are neither
     * stored nor read back, while LitePal proper also stores Date fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class) return "INTEGER";
        return null;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    private static void setId(LitePalSupport row, long id) throws IllegalAccessException {
        row.baseObjId = id;
        for (Field f : columns(row.getClass())) {
            if (isId(f)) {
                Class<?> t = f.getType();
                if (t == long.class || t == Long.class) f.set(row, id);
                else if (t == int.class || t == Integer.class) f.set(row, (int) id);
            }
        }
    }

    public static <T> List<T> query(Class<T> type, String where, String[] args) {
        SQLiteDatabase db = db(type);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(type.getSimpleName(), null, where, args, null, null, "id")) {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T row = make.newInstance();
                for (Field f : columns(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !isId(f)) {
                        f.set(row, read(c, i, f.getType()));
                    }
                }
                if (row instanceof LitePalSupport) {
                    setId((LitePalSupport) row, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("LitePal: cannot make a " + type.getName(), e);
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return t.isPrimitive() ? (t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0'
                    : t == double.class ? 0d : t == float.class ? 0f : t == long.class ? 0L
                    : t == short.class ? (short) 0 : t == byte.class ? (byte) 0 : (Object) 0) : null;
        }
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    static boolean save(LitePalSupport row) {
        Class<?> type = row.getClass();
        SQLiteDatabase db = db(type);
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                if (isId(f)) continue;
                Object v = f.get(row);
                String name = f.getName();
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Character) values.put(name, v.toString());
                else if (v instanceof String) values.put(name, (String) v);
                else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
                else values.put(name, ((Number) v).longValue());
            }
            if (row.baseObjId > 0) {
                return db.update(type.getSimpleName(), values, "id = ?",
                        new String[]{String.valueOf(row.baseObjId)}) > 0;
            }
            long id = db.insert(type.getSimpleName(), null, values);
            if (id == -1) return false;
            setId(row, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static int delete(LitePalSupport row) {
        if (row.baseObjId <= 0) return 0;
        int n = db(row.getClass()).delete(row.getClass().getSimpleName(), "id = ?",
                new String[]{String.valueOf(row.baseObjId)});
        try {
            setId(row, 0);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return n;
    }
}
