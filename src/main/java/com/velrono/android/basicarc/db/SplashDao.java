/*
 * Converts splash-ad records between SplashBean objects and rows of the "splash" table, by way of
 * the AbstractDao base class. ObjectToContentValues flattens a bean into column values and
 * getObjectFromCursor rebuilds a bean from the current cursor row. Plain fields map to columns
 * one-to-one. The nested callbacks, background and foreground positions, click area and ad tag are
 * stored as JSON text and parsed back into their classes. The two methods must agree on every
 * column name and JSON type, or a saved value reads back as missing.
 */
package com.velrono.android.basicarc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velrono.android.base.general.util.DatabaseUtil;
import com.velrono.android.basicarc.model.bean.PosBean;
import com.velrono.android.basicarc.model.bean.RequestCallbacks;
import com.velrono.android.basicarc.model.bean.SplashAdTagArea;
import com.velrono.android.basicarc.model.bean.SplashBean;
import com.velrono.android.basicarc.model.bean.SplashClickArea;
import com.velrono.android.basicarc.util.gson.GsonUtils;

public class SplashDao extends AbstractDao<SplashBean> {

    public SplashDao(Context context) {
        super(context);
    }

    @Override
    protected String getTableName() {
        // Every column name used below must exist in this table.
        return "splash";
    }

    @Override
    public ContentValues ObjectToContentValues(SplashBean object) {
        // A null bean gives null values rather than an empty row, so the caller must handle null.
        if (object == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        // Text fields go through DatabaseUtil.null2Blank before storing; ud, video and the numeric
        // fields are put as the getters return them.
        values.put("id", DatabaseUtil.null2Blank(object.getId()));
        values.put("ad_url", DatabaseUtil.null2Blank(object.getAdUrl()));
        values.put("bg_url", DatabaseUtil.null2Blank(object.getBgUrl()));
        values.put("start_time", DatabaseUtil.null2Blank(object.getStartTime()));
        values.put("end_time", DatabaseUtil.null2Blank(object.getEndTime()));
        values.put("is_skip", object.isSkip());
        values.put("display_time", object.getDisplayTime());
        values.put("video_display_time", object.getVideoDisplayTime());
        values.put("display_type", object.getDisplayType());
        values.put("wake_time", object.getWakeTime());
        values.put("ud", object.getUd());
        values.put("video", object.getVideo());
        values.put("action_type", DatabaseUtil.null2Blank(object.getActionType()));
        values.put("action_link", DatabaseUtil.null2Blank(object.getActionLink()));
        // Each nested object is turned into one JSON string column; getObjectFromCursor parses the
        // same column with the matching class, so a rename or type change here must be made there
        // too.
        values.put("callbacks", GsonUtils.toJson(object.getCallbacks()));
        // The background position is written from getBgFilePos and read back through setBgPos; the
        // foreground pair is getForegroundFilePos and setFgPos.
        values.put("bg_pos", GsonUtils.toJson(object.getBgFilePos()));
        values.put("fg_pos", GsonUtils.toJson(object.getForegroundFilePos()));
        values.put("force_show", object.getForceShow());
        // noPrefetch and loadingType use camelCase column names, unlike the rest, and the reader
        // spells them the same way.
        values.put("noPrefetch", object.getNoPrefetch());
        values.put("loadingType", object.getLoadingType());
        // 开屏扩展字段用Gson转成json存
        values.put("click_area", GsonUtils.toJson(object.getClickArea()));
        values.put("ad_tag", GsonUtils.toJson(object.getAdTagArea()));
        return values;
    }

    @Override
    public SplashBean getObjectFromCursor(Cursor cursor) {
        // A null cursor gives a null bean.
        if (cursor == null) {
            return null;
        }

        // Columns are looked up by name in the row the cursor currently points at, so column order
        // in the table does not matter.
        SplashBean object = new SplashBean();
        object.setId(DatabaseUtil.getStringFromCursor(cursor, "id"));
        object.setAdUrl(DatabaseUtil.getStringFromCursor(cursor, "ad_url"));
        object.setBgUrl(DatabaseUtil.getStringFromCursor(cursor, "bg_url"));
        object.setStartTime(DatabaseUtil.getStringFromCursor(cursor, "start_time"));
        object.setEndTime(DatabaseUtil.getStringFromCursor(cursor, "end_time"));
        object.setSkip(DatabaseUtil.getIntFromCursor(cursor, "is_skip"));
        object.setDisplayTime(DatabaseUtil.getIntFromCursor(cursor, "display_time"));
        object.setVideoDisplayTime(DatabaseUtil.getIntFromCursor(cursor, "video_display_time"));
        object.setDisplayType(DatabaseUtil.getIntFromCursor(cursor, "display_type"));
        object.setWakeTime(DatabaseUtil.getIntFromCursor(cursor, "wake_time"));
        object.setActionType(DatabaseUtil.getStringFromCursor(cursor, "action_type"));
        object.setActionLink(DatabaseUtil.getStringFromCursor(cursor, "action_link"));
        object.setUd(DatabaseUtil.getStringFromCursor(cursor, "ud"));

        String callbackString = DatabaseUtil.getStringFromCursor(cursor, "callbacks");
        // How blank or malformed JSON comes out depends on GsonUtils.fromJson; the bean simply
        // receives whatever it returns.
        RequestCallbacks callbacks = GsonUtils.fromJson(callbackString, RequestCallbacks.class);
        object.setCallbacks(callbacks);

        object.setVideo(DatabaseUtil.getStringFromCursor(cursor, "video"));

        String bgPosStr = DatabaseUtil.getStringFromCursor(cursor, "bg_pos");
        PosBean bgPosBean = GsonUtils.fromJson(bgPosStr, PosBean.class);
        object.setBgPos(bgPosBean);
        String fgPosStr = DatabaseUtil.getStringFromCursor(cursor, "fg_pos");
        PosBean fgPosBean = GsonUtils.fromJson(fgPosStr, PosBean.class);
        object.setFgPos(fgPosBean);
        object.setForceShow(DatabaseUtil.getIntFromCursor(cursor, "force_show"));
        object.setNoPrefetch(DatabaseUtil.getIntFromCursor(cursor, "noPrefetch"));
        object.setLoadingType(DatabaseUtil.getIntFromCursor(cursor, "loadingType"));

        // 开屏扩展字段用Gson转成json存
        String clickAreaStr = DatabaseUtil.getStringFromCursor(cursor, "click_area");
        // The class given here must be the type of the object written to click_area by
        // ObjectToContentValues.
        SplashClickArea area = GsonUtils.fromJson(clickAreaStr, SplashClickArea.class);
        object.setClickArea(area);

        String tagAreaStr = DatabaseUtil.getStringFromCursor(cursor, "ad_tag");
        SplashAdTagArea tagArea = GsonUtils.fromJson(tagAreaStr, SplashAdTagArea.class);
        object.setAdTagArea(tagArea);

        return object;
    }

}
