/* Stand-in for xUtils' DbUtils (com.lidroid.xutils): keeps entity objects in SQLite
 * (android.database.sqlite), one table per entity class (@Table name, else the class name with '.'
 * as '_'), one column per field of the class and its superclasses (@Column/@Foreign column, else
 * the field name). The id is the @Id field, else the field named "id" or "_id"; an int/long id is
 * given by SQLite on save. Values always go to SQLite as bound parameters. */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final SQLiteDatabase mDatabase;
    private final Set<String> mTables = new HashSet<>();

    private DbUtils(SQLiteDatabase database) {
        mDatabase = database;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db", 1, null);
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            SQLiteDatabase database = context.getApplicationContext() != null
                    ? context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)
                    : context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            dbUtils = new DbUtils(database);
            INSTANCES.put(dbName, dbUtils);
        }
        int oldVersion = dbUtils.mDatabase.getVersion();
        if (oldVersion != dbVersion) {
            // When the stored version is not 0, differs from dbVersion and no listener is given,
            // this stub leaves every table as it is and only records the new version; xUtils drops
            // all tables of the database in that case.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dbUtils, oldVersion, dbVersion);
            }
            dbUtils.mDatabase.setVersion(dbVersion);
        }
        return dbUtils;
    }

    public synchronized void save(Object entity) throws DbException {
        Entity info = entity(entity.getClass());
        createTableIfNotExist(info);
        try {
            long rowId = mDatabase.insertOrThrow(info.table, null, info.values(entity, !info.autoId));
            // This stub's save writes the generated row id back into an int or long id field;
            // xUtils' save only inserts the row and leaves binding the id to saveBindingId.
            if (info.autoId) {
                info.setId(entity, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts an entity whose generated id is still unset, otherwise replaces the row of its id. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        Entity info = entity(entity.getClass());
        if (info.autoId && !info.hasId(entity)) {
            save(entity);
            return;
        }
        createTableIfNotExist(info);
        try {
            mDatabase.insertWithOnConflict(info.table, null, info.values(entity, true), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        Entity info = entity(entity.getClass());
        if (info.id == null || !info.hasId(entity)) {
            throw new DbException("update needs an entity with an id: " + entity.getClass().getName());
        }
        createTableIfNotExist(info);
        ContentValues values = info.values(entity, false);
        if (updateColumnNames != null && updateColumnNames.length > 0) {
            ContentValues some = new ContentValues();
            for (String name : updateColumnNames) {
                if (values.containsKey(name)) {
                    some.put(name, values.getAsString(name));
                }
            }
            values = some;
        }
        try {
            mDatabase.update(info.table, values, quote(info.idColumn) + "=?", new String[]{info.idArg(entity)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        mDatabase.beginTransaction();
        try {
            for (Object entity : entities) {
                Entity info = entity(entity.getClass());
                if (info.id == null) {
                    throw new DbException("delete needs an id: " + entity.getClass().getName());
                }
                createTableIfNotExist(info);
                mDatabase.delete(info.table, quote(info.idColumn) + "=?", new String[]{info.idArg(entity)});
            }
            mDatabase.setTransactionSuccessful();
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            mDatabase.endTransaction();
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(Selector.from(entityType), null);
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, null);
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Drops every table of this database. */
    public synchronized void dropDb() throws DbException {
        Cursor cursor = null;
        try {
            List<String> tables = new ArrayList<>();
            cursor = mDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND name NOT LIKE ? AND name<>?",
                    new String[]{"table", "sqlite_%", "android_metadata"});
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
            for (String table : tables) {
                mDatabase.execSQL("DROP TABLE IF EXISTS " + quote(table));
            }
            mTables.clear();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> List<T> query(Selector selector, String limit) throws DbException {
        Entity info = entity(selector.getEntityType());
        // Here a missing table is created, so the query gives an empty list, and findFirst gives
        // null; xUtils returns null from findAll and findFirst when the entity's table does not
        // exist.
        createTableIfNotExist(info);
        List<Object> args = selector.getWhereArgs();
        String[] whereArgs = new String[args.size()];
        for (int i = 0; i < whereArgs.length; i++) {
            whereArgs[i] = Entity.toSqlString(args.get(i));
        }
        String where = selector.getWhereClause();
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows always come sorted by the id column here, and this Selector has no way to set
            // another order or paging; xUtils adds ORDER BY only when its Selector asks for one.
            cursor = mDatabase.query(info.table, null, where.isEmpty() ? null : where, whereArgs,
                    null, null, info.id != null ? quote(info.idColumn) : null, limit);
            while (cursor.moveToNext()) {
                result.add((T) info.read(cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private void createTableIfNotExist(Entity info) throws DbException {
        if (mTables.contains(info.table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.table)).append(" (");
        for (int i = 0; i < info.fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            Field field = info.fields.get(i);
            sql.append(quote(info.columns.get(i))).append(' ').append(Entity.sqlType(field.getType()));
            if (field == info.id) {
                sql.append(info.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        try {
            mDatabase.execSQL(sql.toString());
        } catch (Exception e) {
            throw new DbException(e);
        }
        mTables.add(info.table);
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static synchronized Entity entity(Class<?> type) throws DbException {
        Entity info = ENTITIES.get(type);
        if (info == null) {
            info = new Entity(type);
            ENTITIES.put(type, info);
        }
        return info;
    }

    /** How one entity class maps to its table. */
    private static final class Entity {
        final Class<?> type;
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field id;
        String idColumn;
        boolean autoId;

        Entity(Class<?> type) throws DbException {
            this.type = type;
            Table tableAnnotation = type.getAnnotation(Table.class);
            // The default name also turns the '$' of a nested class into '_', whereas xUtils
            // replaces only '.'.
            table = tableAnnotation != null && tableAnnotation.name().length() > 0
                    ? tableAnnotation.name() : type.getName().replace('.', '_').replace('$', '_');
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            Field named = null;
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Fields whose type has no SQLite mapping are dropped here, so a @Foreign
                    // field that holds another entity or a lazy loader gets no column in this
                    // stub; xUtils stores the related entity's column value for such a field.
                    if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    String column = field.getName();
                    Column columnAnnotation = field.getAnnotation(Column.class);
                    Foreign foreign = field.getAnnotation(Foreign.class);
                    Id idAnnotation = field.getAnnotation(Id.class);
                    if (columnAnnotation != null && columnAnnotation.column().length() > 0) {
                        column = columnAnnotation.column();
                    } else if (foreign != null && foreign.column().length() > 0) {
                        column = foreign.column();
                    } else if (idAnnotation != null && idAnnotation.column().length() > 0) {
                        column = idAnnotation.column();
                    }
                    if (columns.contains(column)) {
                        continue;
                    }
                    fields.add(field);
                    columns.add(column);
                    if (idAnnotation != null && id == null) {
                        id = field;
                    } else if (named == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        named = field;
                    }
                }
            }
            if (id == null) {
                id = named;
            }
            if (id != null) {
                idColumn = columns.get(fields.indexOf(id));
                Class<?> t = id.getType();
                autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            }
            if (fields.isEmpty()) {
                throw new DbException("no columns in " + type.getName());
            }
        }

        static String sqlType(Class<?> t) {
            if (t == String.class || t == char.class || t == Character.class) {
                return "TEXT";
            }
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                    || t == boolean.class || t == Boolean.class || Date.class.isAssignableFrom(t)) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return null;
        }

        static String toSqlString(Object value) {
            if (value instanceof Boolean) {
                return ((Boolean) value) ? "1" : "0";
            }
            if (value instanceof Date) {
                return String.valueOf(((Date) value).getTime());
            }
            return String.valueOf(value);
        }

        boolean hasId(Object entity) throws DbException {
            Object value = get(id, entity);
            if (value == null) {
                return false;
            }
            return !(value instanceof Number) || ((Number) value).longValue() != 0;
        }

        String idArg(Object entity) throws DbException {
            return toSqlString(get(id, entity));
        }

        void setId(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = id.getType();
                if (t == int.class || t == Integer.class) {
                    id.set(entity, (int) rowId);
                } else {
                    id.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        ContentValues values(Object entity, boolean withId) throws DbException {
            ContentValues values = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                if (field == id && !withId) {
                    continue;
                }
                String column = columns.get(i);
                Object value = get(field, entity);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Character) {
                    values.put(column, String.valueOf(value));
                } else if (value instanceof Boolean) {
                    values.put(column, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                }
            }
            return values;
        }

        Object read(Cursor cursor) throws DbException {
            Object entity;
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
            } catch (Exception e) {
                throw new DbException(e);
            }
            for (int i = 0; i < fields.size(); i++) {
                int index = cursor.getColumnIndex(columns.get(i));
                if (index < 0) {
                    continue;
                }
                Field field = fields.get(i);
                Class<?> t = field.getType();
                boolean isNull = cursor.isNull(index);
                if (isNull && t.isPrimitive()) {
                    continue;
                }
                Object value = null;
                if (!isNull) {
                    if (t == String.class) {
                        value = cursor.getString(index);
                    } else if (t == char.class || t == Character.class) {
                        String s = cursor.getString(index);
                        value = s.isEmpty() ? null : s.charAt(0);
                    } else if (t == int.class || t == Integer.class) {
                        value = cursor.getInt(index);
                    } else if (t == long.class || t == Long.class) {
                        value = cursor.getLong(index);
                    } else if (t == short.class || t == Short.class) {
                        value = cursor.getShort(index);
                    } else if (t == byte.class || t == Byte.class) {
                        value = (byte) cursor.getInt(index);
                    } else if (t == boolean.class || t == Boolean.class) {
                        value = cursor.getInt(index) != 0;
                    } else if (t == float.class || t == Float.class) {
                        value = cursor.getFloat(index);
                    } else if (t == double.class || t == Double.class) {
                        value = cursor.getDouble(index);
                    } else if (Date.class.isAssignableFrom(t)) {
                        value = new Date(cursor.getLong(index));
                    } else if (t == byte[].class) {
                        value = cursor.getBlob(index);
                    }
                }
                if (value == null && t.isPrimitive()) {
                    continue;
                }
                try {
                    field.set(entity, value);
                } catch (IllegalAccessException e) {
                    throw new DbException(e);
                }
            }
            return entity;
        }

        private static Object get(Field field, Object entity) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }
}
