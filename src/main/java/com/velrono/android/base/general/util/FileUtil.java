package com.velrono.android.base.general.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Private files of the app's internal storage. */
public class FileUtil {

    /** Writes the text to the file, replacing what it held. */
    public static void saveFile2InternalStorage(Context context, String fileName, String content) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteInternalStorageFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }
}
