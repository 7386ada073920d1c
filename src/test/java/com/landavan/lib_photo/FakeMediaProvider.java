/*
 * Serves a small media content provider for tests. Robolectric registers it under MediaStore's
 * authority, onCreate builds images and video tables in an in-memory SQLite database, and add
 * inserts rows through the ContentResolver. Queries and inserts take their table from the second
 * path segment, and a query on an item Uri filters by its trailing id. Type, delete and update
 * return null or 0.
 */
package com.landavan.lib_photo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The device's media store for tests: "images" and "video" tables in an in-memory SQLite
 * database, under the "media" authority.
 */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Created in onCreate; SQLiteDatabase.create(null) gives a database held only in memory.
     */
    private SQLiteDatabase mDb;

    public static void setup() {
        // Must run before any add or resolver query, since it binds this class to
        // MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Adds a row the way the device's scanner would, and returns its content Uri.
     */
    public static Uri add(android.content.Context context, boolean video, String path, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        // The content Uri chooses the table: its segment after the volume is images or video.
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(table, values);
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            // Columns carry the MediaStore names that add puts; AUTOINCREMENT ids start at 1, so
            // the first row inserted reads back as .../images/media/1.
            mDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, date_added INTEGER)");
        }
        return true;
    }

    // content://media/external/images/media[/id] -> "images"
    private String table(Uri uri) {
        // Index 1 names the table in both image and video Uris; a Uri with fewer than two segments
        // throws here.
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A collection Uri has three segments (external, images, media); a fourth is the row id,
        // and it replaces any selection the caller passed.
        if (uri.getPathSegments().size() > 3) {
            return mDb.query(table(uri), projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
        }
        return mDb.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, which is appended to the collection Uri;
        // on failure it returns -1 and that becomes the id.
        return ContentUris.withAppendedId(uri, mDb.insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
