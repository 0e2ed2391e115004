package com.velrono.android.basicarc.network.io;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.protobuf.CodedOutputStream;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The setup the VelronoApi tests share: the client against a local server, and answers to give it. */
@RunWith(RobolectricTestRunner.class)
public abstract class VelronoApiTestBase {
    static final String PB = "application/x-protobuf";
    static final String FAIL = "{\"status\":0,\"info\":\"bad\"}";

    Context mContext;
    LocalServer mServer;
    VelronoApi mApi;

    @Before
    public void setUp() throws IOException {
        mContext = RuntimeEnvironment.getApplication();
        mServer = LocalServer.start();
        mApi = new VelronoApi(mContext);
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    static String ok(String data) {
        return "{\"status\":1,\"info\":\"\",\"data\":" + data + "}";
    }

    static String error(String info) {
        return "{\"status\":0,\"info\":\"" + info + "\"}";
    }

    /** The text of a file in the app's internal storage. */
    String file(String name) throws IOException {
        return new String(Files.readAllBytes(new File(mContext.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    /** The error of the call, whose message must be info. */
    static HttpException assertFails(String info, Call call) throws Exception {
        try {
            call.run();
        } catch (HttpException e) {
            assertEquals(info, e.getMessage());
            return e;
        }
        throw new AssertionError("no error");
    }

    interface Call {
        void run() throws Exception;
    }

    /** A protobuf message of (field number, value) pairs: byte[] a message, String a string, else an int64. */
    static byte[] pb(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            if (fields[i + 1] instanceof byte[]) {
                out.writeByteArray(number, (byte[]) fields[i + 1]);
            } else if (fields[i + 1] instanceof String) {
                out.writeString(number, (String) fields[i + 1]);
            } else {
                out.writeInt64(number, ((Number) fields[i + 1]).longValue());
            }
        }
        out.flush();
        return bytes.toByteArray();
    }
}
