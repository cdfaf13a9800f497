package unnamed;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for common {@link SQLiteStatement} operations.
 */
public abstract class SqliteStatementUtils {
    /** Replaces {@code statement.bindLong(index, boolean ? 1 : 0)}. */
    public static void bindBoolean(SQLiteStatement statement, int index, boolean value) {
        // Bind indices start at 1, as SQLite parameter numbers do.
        statement.bindLong(index, value ? 1 : 0);
    }

    /** Replaces {@code statement.bindLong(index, (long) int)}. */
    public static void bindInt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }

    /** Replaces {@code statement.bindDouble(index, (double) float)}. */
    public static void bindFloat(SQLiteStatement statement, int index, float value) {
        statement.bindDouble(index, value);
    }

    /** Replaces {@code statement.getLong(index) != 0}. */
    public static boolean getBoolean(SQLiteStatement statement, int index) {
        // Any nonzero value counts as true, including 2 and -1.
        return statement.getLong(index) != 0;
    }

    /** Replaces {@code (int) statement.getLong(index)}. */
    public static int getInt(SQLiteStatement statement, int index) {
        // The cast keeps only the low 32 bits, so 4294967297 becomes 1.
        return (int) statement.getLong(index);
    }

    /** Replaces {@code (float) statement.getDouble(index)}. */
    public static float getFloat(SQLiteStatement statement, int index) {
        // Narrowing to float keeps about 7 significant digits, so 123456789.0 reads back as
        // 123456792.
        return (float) statement.getDouble(index);
    }

    /** Creates a list of the column names of {@code statement}. */
    public static List<String> getColumnNames(SQLiteStatement statement) {
        // Column indices start at 0. Entry i of the list is column i's name, and the list is empty
        // when there are no result columns.
        int columnCount = statement.getColumnCount();
        List<String> result = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            result.add(statement.getColumnName(i));
        }
        return result;
    }
}
