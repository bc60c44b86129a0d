// Host stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks.
// It answers from the real files under Environment.getExternalStorageDirectory(): the Files,
// Images and Video tables (images and videos told by their extension), the columns _id,
// _display_name, _data, date_modified (seconds), _size, width, height, the selections
// "_data LIKE ?" and "_data = ?" (or none); a delete removes the matching files from storage.
// Tests and the start command register it for authority MediaStore.AUTHORITY.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "avi", "mov", "mkv", "webm", "3gp");
    private static final Pattern SELECTION = Pattern.compile("\\s*_data\\s*(LIKE|=)\\s*\\?\\s*", Pattern.CASE_INSENSITIVE);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is ignored, so rows come in walk order, sorted by path within each directory,
        // whereas Android's MediaStore applies sortOrder.
        String table = uri.getPathSegments().get(1);
        String[] columns = projection != null ? projection : new String[]{"_id", "_display_name", "_data", "date_modified", "_size", "width", "height"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : matching(table, selection, selectionArgs)) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = value(file, columns[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : matching(uri.getPathSegments().get(1), selection, selectionArgs)) {
            if (file.delete()) count++;
        }
        return count;
    }

    /** The files of the table ("file", "images" or "video") that the selection matches. */
    private static List<File> matching(String table, String selection, String[] args) {
        Pattern path = null;
        if (selection != null) {
            Matcher m = SELECTION.matcher(selection);
            // Any other selection throws, whereas Android's MediaStore accepts general SQL WHERE
            // clauses.
            if (!m.matches()) throw new IllegalArgumentException("unsupported selection: " + selection);
            path = m.group(1).equals("=") ? Pattern.compile(Pattern.quote(args[0]))
                    : Pattern.compile(Pattern.quote(args[0]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"),
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        List<File> files = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), files);
        List<File> result = new ArrayList<>();
        for (File file : files) {
            String ext = extension(file);
            boolean inTable = table.equals("file") || (table.equals("images") ? IMAGES : VIDEOS).contains(ext);
            if (inTable && (path == null || path.matcher(file.getAbsolutePath()).matches())) result.add(file);
        }
        return result;
    }

    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) walk(child, out);
            else out.add(child);
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static Object value(File file, String column) {
        switch (column) {
            // The id is the path's hash with the sign bit cleared, not a stored row id as in
            // Android's MediaStore, so the same path gets the same id in every query.
            case MediaStore.MediaColumns._ID: return (long) (file.getAbsolutePath().hashCode() & 0x7fffffff);
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.WIDTH: return dimension(file, true);
            case MediaStore.MediaColumns.HEIGHT: return dimension(file, false);
            default: throw new IllegalArgumentException("no such column: " + column);
        }
    }

    /** Width or height of an image (its bounds) or a video (its metadata); null if unknown. */
    private static Integer dimension(File file, boolean width) {
        if (IMAGES.contains(extension(file))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int size = width ? options.outWidth : options.outHeight;
            return size > 0 ? size : null;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getAbsolutePath());
            String size = retriever.extractMetadata(width ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                    : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return size != null ? Integer.valueOf(size) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // This always returns null, whereas Android's MediaStore returns MIME types for its URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert and update both throw, whereas Android's MediaStore supports them.
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}
