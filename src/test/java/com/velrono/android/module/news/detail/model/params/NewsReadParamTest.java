/*
 * Checks the encrypted content field of the post bundles built by NewsReadParam and
 * ValidationParam. decrypt undoes the encryption. assertContent compares the decrypted keys, their
 * order and their values with the expected pairs, and recomputes sn with
 * CommonDecryptUtil.signWithMD5. The signed-in user is the global VelronoApplication.userAuthdata,
 * which is reset after each test.
 */
package com.velrono.android.module.news.detail.model.params;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.util.CommonDecryptUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The encrypted "content" of the read and validate requests. */
@RunWith(RobolectricTestRunner.class)
public class NewsReadParamTest {

    @After
    public void tearDown() {
        VelronoApplication.userAuthdata = null;
    }

    /** Decrypts content as CommonDecryptUtil documents: AES/ECB under MD5(key), Base64, JSON. */
    private static JSONObject decrypt(Bundle post) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = MessageDigest.getInstance("MD5").digest("ENCRYPT_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(post.getString("content")));
        return new JSONObject(new String(plain, StandardCharsets.UTF_8));
    }

    /** content holds exactly the given pairs in order, then sn signing all of them. */
    private static void assertContent(JSONObject content, String... pairs) throws Exception {
        LinkedHashMap<String, String> expected = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            expected.put(pairs[i], pairs[i + 1]);
        }
        List<String> keys = new ArrayList<>(expected.keySet());
        // sn must come after every data key.
        keys.add("sn");
        List<String> actual = new ArrayList<>();
        for (Iterator<String> it = content.keys(); it.hasNext(); ) {
            actual.add(it.next());
        }
        // The whole key list is compared, so a missing, extra or reordered key fails.
        assertEquals(keys, actual);
        for (String key : expected.keySet()) {
            assertEquals(expected.get(key), content.getString(key));
        }
        // sn is recomputed from the expected pairs alone, without sn itself.
        assertEquals(CommonDecryptUtil.signWithMD5(expected, 120, "SIGN_SALT_PLACEHOLDER"), content.getString("sn"));
    }

    @Test
    public void readContentOfSignedInUser() throws Exception {
        // The user's id and verifyCode appear in content as uid and token.
        VelronoApplication.userAuthdata = new UserOAuthData("{\"id\":\"42\",\"verifyCode\":\"tk\"}");
        // The arguments give url, an empty string, codeId, title, type, an empty string, time and
        // id; both empty strings are left out of content.
        NewsReadParam param = new NewsReadParam(VelronoApplication.instance, "http://n/1", "", "c9", "Title", 2, "", 30, "n1");

        // Content order is user fields first, then title, id, time, type, url and codeId, with
        // numbers sent as strings.
        assertContent(decrypt(param.getNetRequestPostBundle()), "uid", "42", "token", "tk", "title", "Title", "id", "n1",
                "time", "30", "type", "2", "url", "http://n/1", "codeId", "c9");
    }

    @Test
    public void validationContentLeavesEmptyFieldsOut() throws Exception {
        // With no user set, uid and token are absent; the null and empty arguments are dropped,
        // while type 0 stays as "0".
        ValidationParam param = new ValidationParam(VelronoApplication.instance, "http://n/2", "m1", null, "", 0, "");

        assertContent(decrypt(param.getNetRequestPostBundle()), "url", "http://n/2", "mtc", "m1", "type", "0");
    }
}
