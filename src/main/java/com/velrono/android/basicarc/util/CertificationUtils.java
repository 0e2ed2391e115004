/*
 * Signs request parameters with a certificate read from a file under external storage. The lazily
 * created single instance fixes the file path once. signRequest reads the file again on every
 * call, so a certificate written later takes effect on the next signature.
 */
package com.velrono.android.basicarc.util;

import android.content.Context;
import android.os.Environment;

import com.velrono.android.base.general.util.ParameterList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 用本机的证书 (外部存储下的 VelronoConfig.CERT_FILE_PATH) 给请求参数签名; 没有证书时不能签名.
 */
public class CertificationUtils {

    private static CertificationUtils sInstance;

    private final File mCertFile;

    private CertificationUtils(Context context) {
        mCertFile = new File(Environment.getExternalStorageDirectory(), VelronoConfig.CERT_FILE_PATH);
    }

    public static synchronized CertificationUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CertificationUtils(context);
        }
        return sInstance;
    }

    /** MD5(k1=v1&k2=v2&...&证书), 参数按名排序 */
    public String signRequest(ParameterList params) throws IllegalAccessException {
        String cert;
        try {
            // trim removes surrounding whitespace such as a trailing newline, which would
            // otherwise change the hash. Any read failure, including a missing file, becomes an
            // IllegalAccessException.
            cert = new String(Files.readAllBytes(mCertFile.toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new IllegalAccessException("no certificate: " + VelronoConfig.CERT_NAME);
        }
        // Integer.MAX_VALUE keeps every value whole. For example, with params a=1 and b=2 and
        // certificate X, the hashed text is a=1&b=2&X.
        return CommonDecryptUtil.signWithMD5(params, Integer.MAX_VALUE, "&" + cert);
    }
}
