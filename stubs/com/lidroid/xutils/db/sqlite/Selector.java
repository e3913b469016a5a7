/* Stand-in for xUtils (com.lidroid.xutils.db.sqlite.Selector): names an entity class and the
 * conditions of a query that the DbUtils stand-in runs with the values bound as parameters. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Selector {
    private static final List<String> OPERATORS = Arrays.asList(
            "=", "==", "!=", "<>", "<", ">", "<=", ">=", "like", "LIKE", "not like", "NOT LIKE");

    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where.setLength(0);
        args.clear();
        return append("", columnName, op, value);
    }

    public Selector and(String columnName, String op, Object value) {
        return append(where.length() == 0 ? "" : " AND ", columnName, op, value);
    }

    private Selector append(String joiner, String columnName, String op, Object value) {
        if (columnName == null || columnName.indexOf('"') >= 0 || !OPERATORS.contains(op)) {
            throw new IllegalArgumentException("bad condition: " + columnName + " " + op);
        }
        where.append(joiner).append('"').append(columnName).append('"');
        if (value == null) {
            where.append("=".equals(op) || "==".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(' ').append(op).append(" ?");
            args.add(value);
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE clause with one '?' per value, or "" when there is no condition. */
    public String getWhereClause() {
        return where.toString();
    }

    public List<Object> getWhereArgs() {
        return args;
    }
}
