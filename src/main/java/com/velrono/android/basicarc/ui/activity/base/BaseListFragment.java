/*
 * Holds ListData, an immutable pair of a page count and the items of one page. The one-argument
 * constructor sets pageCount to 0. The list is stored as given, not copied.
 */
package com.velrono.android.basicarc.ui.activity.base;

import java.util.List;

public class BaseListFragment {

    /** 列表的一页: 总页数和这一页的项 */
    public static class ListData<T> {
        public final int pageCount;
        public final List<T> list;

        public ListData(int pageCount, List<T> list) {
            this.pageCount = pageCount;
            this.list = list;
        }

        public ListData(List<T> list) {
            this(0, list);
        }
    }
}
