/*
 * Opens the system image picker and copies the picked image into an fsjudge folder on external
 * storage under a name the caller chooses. startPhotoPickerIntent starts the pick with
 * REQUEST_IMAGE_LOAD, and the fragment's onActivityResult must match that code. It then passes the
 * returned Uri to getFile, which looks up the file path through MediaStore and copies the file.
 * getFile returns the target file's Uri whether or not a copy actually happened.
 */
package com.aldenix.figureskatingjudge.core;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageUploader {
    public static final int REQUEST_IMAGE_LOAD = 13121;

    public static void startPhotoPickerIntent(DialogFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        //start activity
        fragment.startActivityForResult(intent, REQUEST_IMAGE_LOAD);
    }

    /**
     * stFileName becomes the file name inside the folder, and PicassoHelper later reads the file
     * back by skater id.
     */
    static public Uri getFile(Activity activity, Uri uri, String stFileName) {
        String targetDir = Environment.getExternalStorageDirectory().getPath() + "/fsjudge";
        File dir = new File(targetDir);
        File target = new File(dir, stFileName);
        if (!dir.exists()) {
            // mkdir creates only the last folder level and its result is not checked. A failure
            // shows up later as an IOException when copying.
            dir.mkdir();
        }
        String path = getPath(activity, uri);
        if (path == null) {
            // no file behind the picked image: nothing to copy, as for a missing source file
            return Uri.fromFile(target);
        }
        File originalImg = new File(path);
        try {
            copyFile(originalImg, target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(target);
    }

    static private String getPath(Activity activity, Uri uri) {
        String result;
        String proj[] = {MediaStore.Images.Media.DATA};
        // The query asks only for the DATA column, which holds the image's file path. A null or
        // empty cursor means there is no path, and the method returns null.
        Cursor cursor = activity.managedQuery(uri, proj, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            return null;
        }
        activity.startManagingCursor(cursor);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        return result;
    }

    static private void copyFile(File sourceFile, File destFile) throws IOException {
        // If the source is missing, the method returns before the output stream is opened, so an
        // existing target file is left untouched.
        if (!sourceFile.exists()) {
            return;
        }

        // Try-with-resources closes both channels even if the transfer throws. Opening the output
        // stream creates or truncates the target.
        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            if (source != null) {
                destination.transferFrom(source, 0, source.size());
            }
        }
    }
}
