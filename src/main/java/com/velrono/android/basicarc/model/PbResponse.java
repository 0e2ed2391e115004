package com.velrono.android.basicarc.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.ResponseWrapper;

import java.io.IOException;

/**
 * The protobuf form of a backend answer (asked for with the header Accept-Pb: 1), the
 * counterpart of {status, info, data}. Wire fields: 1 status (string), 2 info (string),
 * 3 data (the answer's own message, described by the processor that reads it).
 */
public final class PbResponse {

    private PbResponse() {
    }

    /** The data message of a successful answer; otherwise the API's error is thrown. */
    public static byte[] getData(ResponseWrapper response) throws HttpException {
        String status = "";
        String info = "";
        byte[] data = new byte[0];
        try {
            CodedInputStream in = CodedInputStream.newInstance(response.getContentBytes());
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1:
                        status = in.readString();
                        break;
                    case 2:
                        info = in.readString();
                        break;
                    case 3:
                        data = in.readByteArray();
                        break;
                    default:
                        in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
        if (!"1".equals(status)) {
            NetworkUtils.dealApiException(status, info);
        }
        return data;
    }
}
