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
 * The sf.vo answers (see src/main/proto/sf_vo.proto) are this message under their own names.
 */
public class PbResponse {

    private String mStatus = "";
    private String mInfo = "";
    private byte[] mData = new byte[0];

    protected PbResponse(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    mStatus = in.readString();
                    break;
                case 2:
                    mInfo = in.readString();
                    break;
                case 3:
                    mData = in.readByteArray();
                    break;
                default:
                    in.skipField(tag);
            }
        }
    }

    public String getStatus() {
        return mStatus;
    }

    public byte[] getData() {
        return mData;
    }

    /** The data message of a successful answer; otherwise the API's error is thrown. */
    public static byte[] getData(ResponseWrapper response) throws HttpException {
        PbResponse pb;
        try {
            pb = new PbResponse(response.getContentBytes());
        } catch (IOException e) {
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
        if (!"1".equals(pb.mStatus)) {
            NetworkUtils.dealApiException(pb.mStatus, pb.mInfo);
        }
        return pb.mData;
    }
}
