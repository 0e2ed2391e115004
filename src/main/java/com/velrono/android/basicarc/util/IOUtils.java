/*
 * Reads a whole stream as UTF-8 text and always closes it.
 */
package com.velrono.android.basicarc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * 读出流的全部内容（UTF-8 文本），读完关闭流
     */
    public static String readInputStream2(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps intact any multi-byte character that straddles two
            // 4096-byte reads.
            return out.toString("UTF-8");
        } finally {
            // Runs even when reading or decoding throws, so the caller must not use the stream
            // afterwards.
            in.close();
        }
    }
}
