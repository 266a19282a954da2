// Test-side device media stand-in: the MediaStore content provider (authority "media") that a phone
// has and Robolectric lacks. One SQLite "files" table holds the media database's rows; the video,
// audio, images and file Uris run the app's own projections, selections and sort orders on it.
// insert creates the file on the emulated external storage, openFile opens it, delete removes rows
// and files, and a row whose file was written since is read again with ffprobe before each query.
package devicemedia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private static final int FILES = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;
    private static final int IMAGES = 4;
    private static final int THUMBNAILS = 5;
    // Added to a kind for its single-row Uri (.../<id>).
    private static final int ID = 10;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file", FILES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file/#", FILES + ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", VIDEO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", VIDEO + ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO + ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", IMAGES + ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/thumbnails", THUMBNAILS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/thumbnails", THUMBNAILS);
    }

    // A phone's scanner decides the type by the file's extension.
    static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[] pairs = {"mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska",
                "webm", "video/webm", "avi", "video/x-msvideo", "mov", "video/quicktime", "flv", "video/x-flv",
                "wmv", "video/x-ms-wmv", "ts", "video/mp2t", "mp3", "audio/mpeg", "m4a", "audio/mp4",
                "aac", "audio/aac", "wav", "audio/x-wav", "ogg", "audio/ogg", "oga", "audio/ogg",
                "opus", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr", "jpg", "image/jpeg",
                "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "webp", "image/webp"};
        for (int i = 0; i < pairs.length; i += 2) {
            MIME_TYPES.put(pairs[i], pairs[i + 1]);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live in an in-memory database, so they vanish when the provider is recreated,
        // unlike a phone's MediaStore, which keeps its database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, artist TEXT, album TEXT, _size INTEGER, duration INTEGER,"
                + " width INTEGER, height INTEGER, orientation INTEGER, mime_type TEXT, media_type INTEGER,"
                + " is_music INTEGER, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                + " volume_name TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " is_pending INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /** Adds or refreshes the row of a file on the device, as the media scanner does. */
    Uri index(File file) {
        ContentValues values = describe(file);
        long id = findId(file);
        if (id >= 0) {
            values.remove(MediaColumns.DATE_ADDED);
            db.update("files", values, "_id=" + id, null);
        } else {
            id = db.insert("files", null, values);
        }
        return ContentUris.withAppendedId(contentUri(values.getAsInteger(FileColumns.MEDIA_TYPE)), id);
    }

    /** The file behind a row's Uri, or null when there is no such row. */
    File fileOf(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < ID) {
            return null;
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.DATA},
                where(uri, match), null, null, null, null)) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? new File(cursor.getString(0)) : null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        if (match == THUMBNAILS) {
            // No thumbnails are kept, as on a phone that has not made any yet.
            return new MatrixCursor(projection != null ? projection : new String[]{MediaColumns._ID});
        }
        refresh();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        String where = where(uri, match);
        if (where != null) {
            builder.appendWhere(where);
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        int match = match(uri);
        if (match < ID) {
            return null;
        }
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.MIME_TYPE},
                where(uri, match), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        if (match >= ID || match == THUMBNAILS) {
            throw new UnsupportedOperationException("Invalid URI " + uri);
        }
        File file;
        if (values.containsKey(MediaColumns.DATA)) {
            file = new File(values.getAsString(MediaColumns.DATA));
        } else {
            String relativePath = values.getAsString(MediaColumns.RELATIVE_PATH);
            if (relativePath == null) {
                // Any RELATIVE_PATH is accepted here for any collection, while Android 10 and
                // later throw IllegalArgumentException when the top folder does not suit the Uri,
                // such as a video under Music.
                relativePath = match == VIDEO ? Environment.DIRECTORY_MOVIES
                        : match == AUDIO ? Environment.DIRECTORY_MUSIC
                        : match == IMAGES ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
            }
            String name = values.getAsString(MediaColumns.DISPLAY_NAME);
            // A display name without an extension is kept as given, while the real provider adds
            // the extension that belongs to the given MIME type.
            if (name == null) {
                name = String.valueOf(System.currentTimeMillis());
            }
            file = uniqueFile(new File(Environment.getExternalStorageDirectory(), relativePath), validName(name));
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create " + file, e);
        }
        ContentValues row = describe(file);
        String mimeType = values.getAsString(MediaColumns.MIME_TYPE);
        if (row.getAsString(MediaColumns.MIME_TYPE) == null && mimeType != null) {
            row.put(MediaColumns.MIME_TYPE, mimeType);
            row.put(FileColumns.MEDIA_TYPE, mediaType(mimeType, null));
            row.put(AudioColumns.IS_MUSIC, mimeType.startsWith("audio/") ? 1 : 0);
        }
        if (values.containsKey(MediaColumns.IS_PENDING)) {
            row.put(MediaColumns.IS_PENDING, values.getAsInteger(MediaColumns.IS_PENDING));
        }
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // No ownership or permission check is made here, unlike the real provider, which lets an
        // app write only items it owns unless it holds access.
        File file = fileOf(uri);
        if (file == null) {
            throw new FileNotFoundException("No item at " + uri);
        }
        int fileMode = ParcelFileDescriptor.parseMode(mode);
        if ((fileMode & (ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_READ_WRITE)) != 0) {
            file.getParentFile().mkdirs();
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, fileMode);
        DeviceMedia.opened(descriptor.getFileDescriptor(), file);
        return descriptor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        if (match == THUMBNAILS) {
            return 0;
        }
        String where = and(where(uri, match), selection);
        try (Cursor cursor = db.query("files", new String[]{MediaColumns.DATA}, where, selectionArgs,
                null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    new File(cursor.getString(0)).delete();
                }
            }
        }
        return db.delete("files", where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        if (match == THUMBNAILS) {
            return 0;
        }
        // Only the row changes here, while on Android 11 and later changing DISPLAY_NAME or
        // RELATIVE_PATH also moves the file on storage.
        return db.update("files", values, and(where(uri, match), selection), selectionArgs);
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return match;
    }

    /** The rows a Uri stands for: its kind's media type, and its id when it names one row. */
    private static String where(Uri uri, int match) {
        int kind = match % ID;
        String where = kind == VIDEO ? "media_type=" + FileColumns.MEDIA_TYPE_VIDEO
                : kind == AUDIO ? "media_type=" + FileColumns.MEDIA_TYPE_AUDIO
                : kind == IMAGES ? "media_type=" + FileColumns.MEDIA_TYPE_IMAGE : null;
        if (match > ID) {
            where = and(where, "_id=" + ContentUris.parseId(uri));
        }
        return where;
    }

    private static String and(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b;
        }
        return b == null || b.isEmpty() ? a : "(" + a + ") AND (" + b + ")";
    }

    /** Reads again the rows whose file changed size or time since they were last read. */
    private void refresh() {
        try (Cursor cursor = db.query("files", new String[]{"_id", "_data", "_size", "date_modified"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(1));
                if (file.isFile() && (file.length() != cursor.getLong(2)
                        || file.lastModified() / 1000 != cursor.getLong(3))) {
                    ContentValues values = describe(file);
                    values.remove(MediaColumns.DATE_ADDED);
                    values.remove(MediaColumns.MIME_TYPE);
                    values.remove(FileColumns.MEDIA_TYPE);
                    values.remove(AudioColumns.IS_MUSIC);
                    db.update("files", values, "_id=" + cursor.getLong(0), null);
                }
            }
        }
    }

    private long findId(File file) {
        try (Cursor cursor = db.query("files", new String[]{"_id"}, "_data=?",
                new String[]{file.getAbsolutePath()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /** A row's columns for a file, from its place on the storage and what ffprobe reads in it. */
    private static ContentValues describe(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mimeType = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        MediaProbe.Info info = MediaProbe.probe(file);
        int mediaType = mediaType(mimeType, info);

        ContentValues values = new ContentValues();
        values.put(MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaColumns.DISPLAY_NAME, name);
        values.put(MediaColumns.TITLE, info != null && info.title != null ? info.title
                : dot < 0 ? name : name.substring(0, dot));
        values.put(MediaColumns.SIZE, file.length());
        values.put(MediaColumns.MIME_TYPE, mimeType);
        values.put(FileColumns.MEDIA_TYPE, mediaType);
        values.put(AudioColumns.IS_MUSIC, mediaType == FileColumns.MEDIA_TYPE_AUDIO ? 1 : 0);
        if (mediaType == FileColumns.MEDIA_TYPE_AUDIO) {
            values.put(AudioColumns.ARTIST, info != null && info.artist != null
                    ? info.artist : MediaStore.UNKNOWN_STRING);
            values.put(AudioColumns.ALBUM, info != null && info.album != null
                    ? info.album : MediaStore.UNKNOWN_STRING);
        }
        if (info != null && info.durationMs >= 0) {
            values.put(MediaColumns.DURATION, info.durationMs);
        }
        if (info != null && info.hasVideo) {
            values.put(MediaColumns.WIDTH, info.width);
            values.put(MediaColumns.HEIGHT, info.height);
            values.put(MediaColumns.ORIENTATION, info.rotation);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        values.put(MediaColumns.BUCKET_ID, parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put(MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folder = parent.getAbsolutePath();
        if (folder.equals(root)) {
            values.put(MediaColumns.RELATIVE_PATH, "/");
        } else if (folder.startsWith(root + File.separator)) {
            values.put(MediaColumns.RELATIVE_PATH, folder.substring(root.length() + 1) + "/");
        }
        values.put(MediaColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL_PRIMARY);
        values.put(MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaColumns.DATE_TAKEN, file.lastModified());
        return values;
    }

    private static int mediaType(String mimeType, MediaProbe.Info info) {
        if (mimeType != null) {
            return mimeType.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO
                    : mimeType.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO
                    : mimeType.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                    : FileColumns.MEDIA_TYPE_NONE;
        }
        return info == null ? FileColumns.MEDIA_TYPE_NONE
                : info.hasVideo ? FileColumns.MEDIA_TYPE_VIDEO
                : FileColumns.MEDIA_TYPE_AUDIO;
    }

    private static Uri contentUri(int mediaType) {
        if (mediaType == FileColumns.MEDIA_TYPE_VIDEO) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (mediaType == FileColumns.MEDIA_TYPE_AUDIO) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return mediaType == FileColumns.MEDIA_TYPE_IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
    }

    /** Characters a FAT name cannot hold become '_', as MediaStore does with display names. */
    private static String validName(String name) {
        StringBuilder valid = new StringBuilder();
        for (char c : name.toCharArray()) {
            valid.append(c < 0x20 || "\"*/:<>?\\|".indexOf(c) >= 0 ? '_' : c);
        }
        return valid.toString();
    }

    /** A taken name gets " (1)", " (2)", ... before its extension, as MediaStore does. */
    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot <= 0 ? name : name.substring(0, dot);
        String extension = dot <= 0 ? "" : name.substring(dot);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + " (" + i + ")" + extension);
        }
        return file;
    }
}
