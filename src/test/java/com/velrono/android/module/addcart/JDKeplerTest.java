/*
 * install returns false in this environment. try2Add2Cart rejects an item with an empty SKU array
 * at once: it returns false and calls back one result with the item's id, code -1 and a fixed
 * message. With one SKU it returns true and makes no callback during the call.
 */
package com.velrono.android.module.addcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JDKeplerTest {

    @Test
    public void installFailsWithTheHiddenKeys() {
        assertFalse(JDKepler.JDKeplerHelper.install());
    }

    @Test
    public void add2CartNeedsSkusBeforeHandingOffToKepler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CartRecord.Info> results = new ArrayList<>();

        assertFalse(JDKepler.JDKeplerHelper.try2Add2Cart(new CartRecord.Info("s1", new String[0], null), activity, results::add));
        assertEquals(1, results.size());
        assertEquals("s1", results.get(0).sId);
        assertEquals(-1, results.get(0).code);
        assertEquals("商品SKU为空", results.get(0).msg);

        assertTrue(JDKepler.JDKeplerHelper.try2Add2Cart(new CartRecord.Info("s2", new String[]{"100"}, null), activity, results::add));
        assertEquals(1, results.size());
    }
}
