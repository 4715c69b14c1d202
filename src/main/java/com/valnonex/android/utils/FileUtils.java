/*
 * Turns a Uri picked by the user into an absolute file path. A file Uri gives its own path. A
 * content Uri is streamed into a copy in the app's cache folder, named after the provider's
 * display name or a time-based fallback. Any other scheme, a null argument or a failed read yields
 * null.
 */
package com.valnonex.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * A readable local path for a picked Uri, or null when there is none. A content Uri is copied
     * into the cache folder, under its display name.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // The fallback name is picked_ followed by the current milliseconds. It stays in use when
        // the query returns no row or no name, or when the query throws.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getColumnIndex gives -1 when the provider has no display name column.
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName keeps only the last path segment, so a display name like a/b.jpg
                    // becomes b.jpg and the copy stays directly in the cache folder.
                    name = new File(cursor.getString(index)).getName();
                }
            }
        } catch (Exception e) {
            Timber.w(e, "No name for %s", uri);
        }
        File file = new File(context.getCacheDir(), name);
        // FileOutputStream truncates any cached file of the same name, so picking it again
        // replaces the copy.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream. write takes just the count read, because the
            // last chunk is usually shorter than 8 KB.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e, "Can not read %s", uri);
            return null;
        }
    }
}
