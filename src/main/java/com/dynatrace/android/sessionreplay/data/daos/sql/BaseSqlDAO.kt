package com.dynatrace.android.sessionreplay.data.daos.sql

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Base class to access data from the database table.
 * Derived DAO classes define in which entity type T data is accessed.
 */
abstract class BaseSqlDAO<T> (val database: SQLiteDatabase, val table: String) {

    companion object {
        /**
         * Only attributeValue is bound as an argument. attribute is spliced into the SQL text, so
         * it must be a column name set in code.
         */
        fun <T> findByAttribute(
            dao: BaseSqlDAO<T>, attribute: String, attributeValue: String
        ) = dao.query("$attribute = ?", null, arrayOf(attributeValue))
    }

    /**
     * Called once per row, with the cursor already on that row. Implementations must not move the
     * cursor.
     */
    abstract fun fromCursor(cursor: Cursor) : T

    fun deleteByAttribute(attribute: String, attributeValue: String) {
        val selection = "$attribute = ?"
        val selectionArgs = arrayOf(attributeValue)
        database.delete(table, selection, selectionArgs)
    }

    fun findFirstByAttribute(attribute: String, attributeValue: String): T? {
        val items = findByAttribute(this, attribute, attributeValue)
        // query is called without orderBy, so with several matches, which row comes first is not
        // defined.
        return if (items.isEmpty()) null else items[0]
    }

    /**
     * A null selection returns every row. selectionArgs fill the ? marks in order.
     */
    fun query(selection: String?, orderBy: String?, selectionArgs: Array<String>?): ArrayList<T> {
        val cursor = this.database.query(
            table,          // The table to query
            null,          // The array of columns to return (pass null to get all)
            selection,     // The columns for the WHERE clause
            selectionArgs, // The values for the WHERE clause
            null,          // don't group the rows
            null,          // don't filter by row groups
            orderBy                // The sort order
        )

        // Every row is read before the cursor is closed, so the returned list stays valid
        // afterwards.
        return arrayListOf<T>().apply {
            while (cursor.moveToNext()) {
                add(fromCursor(cursor))
            }
            cursor.close()
        }
    }
}
