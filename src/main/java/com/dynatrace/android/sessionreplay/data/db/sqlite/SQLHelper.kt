/*
 * Defines the replay database schema and its lifecycle hooks. onCreate builds eight tables.
 * session is the parent keyed by visit_id, and five tables reference it with cascading deletes and
 * updates. checkpoint hangs off event, and selfmonitoring stands alone. onUpgrade discards
 * everything and rebuilds, onDowngrade leaves the existing tables untouched, and onOpen turns on
 * foreign key enforcement for the connection so the cascades take effect.
 */
package com.dynatrace.android.sessionreplay.data.db.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

open class SQLHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // The BOOLEAN columns use SQLite numeric affinity, so booleans from ContentValues are
        // stored as 1 or 0.
        db.execSQL("CREATE TABLE session (visit_id TEXT PRIMARY KEY,device_height INTEGER,device_width INTEGER,is_partially_sent BOOLEAN,did_crash BOOLEAN,last_event_timestamp INTEGER,state INTEGER)")
        // ON UPDATE CASCADE lets a renamed session visit_id carry over to its image rows.
        db.execSQL("CREATE TABLE sessionimage (id TEXT PRIMARY KEY,visit_id TEXT,screenshot_id TEXT,FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
        db.execSQL("CREATE TABLE event (_id TEXT PRIMARY KEY,visit_id TEXT,type TEXT,start_time INTEGER,screenshot_id TEXT,screenshot_size INTEGER,input_field TEXT,input_value TEXT,input_modification TEXT,event_subtype TEXT,orientation INTEGER,height INTEGER,width INTEGER,x INTEGER,y INTEGER,duration INTEGER,url TEXT,view_height INTEGER,view_width INTEGER,view_position_x INTEGER,view_position_y INTEGER,view_is_masked BOOLEAN,name TEXT,keyboard_position_x INTEGER,keyboard_position_y INTEGER,keyboard_width INTEGER,keyboard_height INTEGER,system_time INTEGER,rage_tap INTEGER,FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
        // checkpoint cascades only on delete from event. Deleting a session removes its events,
        // and that in turn removes their checkpoints.
        db.execSQL("CREATE TABLE checkpoint (_id INTEGER PRIMARY KEY,elapsed_time INTEGER,x INTEGER,y INTEGER,event_id TEXT,FOREIGN KEY(event_id) references event(_id) ON DELETE CASCADE)")
        db.execSQL("CREATE TABLE log (_id INTEGER PRIMARY KEY,visit_id TEXT,time INTEGER,value TEXT,FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
        db.execSQL("CREATE TABLE datajob (id TEXT PRIMARY KEY,protocol_version INTEGER,data BLOB,visit_id TEXT,FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
        db.execSQL("CREATE TABLE screenshotjob (id TEXT PRIMARY KEY,visit_id TEXT,time INTEGER,visitor_id TEXT,screenshot_id TEXT,FOREIGN KEY(visit_id) references session(visit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
        // This table has no foreign key, so its rows remain when sessions are deleted.
        // AUTOINCREMENT keeps ids from being reused.
        db.execSQL("CREATE TABLE selfmonitoring (id INTEGER PRIMARY KEY AUTOINCREMENT,visit_id TEXT,creation_time INTEGER,serialization TEXT,type INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drops every table, child tables before the tables they reference, and then recreates
        // them, so any upgrade loses all stored data.
        db.execSQL("DROP TABLE IF EXISTS screenshotjob")
        db.execSQL("DROP TABLE IF EXISTS sessionimage")
        db.execSQL("DROP TABLE IF EXISTS datajob")
        db.execSQL("DROP TABLE IF EXISTS log")
        db.execSQL("DROP TABLE IF EXISTS checkpoint")
        db.execSQL("DROP TABLE IF EXISTS event")
        db.execSQL("DROP TABLE IF EXISTS session")
        db.execSQL("DROP TABLE IF EXISTS selfmonitoring")
        onCreate(db)
    }

    /**
     * The empty override replaces SQLiteOpenHelper's default, which throws on a downgrade. Opening
     * with a lower version therefore keeps the current tables as they are.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Do nothing
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        db.execSQL("PRAGMA foreign_keys = ON;")
    }
}
