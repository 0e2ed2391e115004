/*
 * Round-trips SplashBean rows through SplashDao. A fully populated bean and a bare one are
 * inserted, read back through a second DAO on the same application, and compared through their
 * Gson JSON and selected getters.
 */
package com.velrono.android.basicarc.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velrono.android.basicarc.model.bean.PosBean;
import com.velrono.android.basicarc.model.bean.RequestCallbacks;
import com.velrono.android.basicarc.model.bean.SplashAdTagArea;
import com.velrono.android.basicarc.model.bean.SplashBean;
import com.velrono.android.basicarc.model.bean.SplashClickArea;
import com.velrono.android.basicarc.util.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashDaoTest {

    @Test
    public void savedSplashLoadsBackWhole() {
        SplashBean bean = new SplashBean();
        bean.setId("s1");
        bean.setAdUrl("http://ad.example/1");
        bean.setBgUrl("http://ad.example/bg.png");
        bean.setStartTime("1700000000");
        bean.setEndTime("1800000000");
        bean.setActionType("web");
        bean.setActionLink("chaojimohe://m.app.example/app/show/web?nn=x");
        bean.setUd("ud1");
        bean.setVideo("http://ad.example/v.mp4");
        bean.setSkip(1);
        bean.setDisplayTime(3);
        bean.setVideoDisplayTime(5);
        bean.setDisplayType(2);
        bean.setWakeTime(600);
        bean.setForceShow(1);
        bean.setNoPrefetch(1);
        bean.setLoadingType(4);
        bean.setCallbacks(new RequestCallbacks());
        bean.setBgPos(new PosBean());
        bean.setFgPos(new PosBean());
        bean.setClickArea(new SplashClickArea());
        bean.setAdTagArea(new SplashAdTagArea());

        // The query runs on a separate DAO instance, so the rows must come from the database and
        // not from state held by the inserting instance.
        SplashDao dao = new SplashDao(RuntimeEnvironment.getApplication());
        dao.insert(bean);
        dao.insert(new SplashBean());
        List<SplashBean> all = new SplashDao(RuntimeEnvironment.getApplication()).queryAll();

        // The assertions below rely on queryAll returning rows in insertion order: index 0 is the
        // full bean and index 1 is the bare one.
        assertEquals(2, all.size());
        SplashBean loaded = all.get(0);
        // Comparing the serialised JSON covers every field Gson writes, including the nested
        // position, callback and area objects, without listing each getter.
        assertEquals(GsonUtils.toJson(bean), GsonUtils.toJson(loaded));
        assertNotNull(loaded.getBgFilePos());
        assertNotNull(loaded.getForegroundFilePos());
        assertNotNull(loaded.getClickArea());
        assertNotNull(loaded.getAdTagArea());

        // null2Blank: the stored text fields come back as ""; ud and video are stored as they are
        SplashBean empty = all.get(1);
        assertEquals("", empty.getId());
        assertEquals("", empty.getActionLink());
        // Unlike the text columns, ud and the nested objects stay null when never set, so readers
        // of a loaded bean must null-check them.
        assertNull(empty.getUd());
        assertNull(empty.getBgFilePos());
        assertNull(empty.getClickArea());
    }
}
