/*
 * Each get returns a new instance and makes sure the directory exists. put writes the value with
 * Java serialization to a file named by the key, overwriting any earlier one.
 */
package com.velrono.android.basicarc.manager;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象文件缓存：每个 key 一个文件，位于 cache 目录下的 FileCache 子目录，内容为 Java 序列化的对象。
 */
public class FileCache {

    private final File mDir;

    private FileCache(File dir) {
        mDir = dir;
        // mkdirs returns false when the directory already exists; the result is ignored.
        mDir.mkdirs();
    }

    public static FileCache get(Context context) {
        return new FileCache(new File(context.getCacheDir(), "FileCache"));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
