package com.velrono.android.utils;

import android.net.Uri;

public class VelronoConfigNormal {
	
    // apk包名
    public static String VELRONO_PACKAGE_NAME = "com.chaojimohe.android";
	
    // scheme
	public static String VELRONO_SCHEME = "stpetrol";
	
	// data share 
    public static String CONTENT_AUTHORITY = "com.chaojimohe.android.51fanli";
    /**
     * Built once at class load, so reassigning CONTENT_AUTHORITY later does not change this URI.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    
	// db 
    public static String VELRONO_DB_NAME  = "velrono.db";
    /**
     * Copied at class load, e.g. "/com.chaojimohe.android/"; later VELRONO_PACKAGE_NAME changes are
     * not reflected.
     */
    public static String VELRONO_CACHE_DIR = "/" + VELRONO_PACKAGE_NAME + "/";
    public static String VELRONO_CACHE_NAME = VELRONO_PACKAGE_NAME;

    // for monitor statistic
    public static String VELRONO_LC = "and";
    // 收藏
    public static final String TRACK_CODE_ANDROID_FAV = VELRONO_LC + "_fav_all_tao";
    // monitor的DB
    public static String VELRONO_MONITOR_DB_NAME = "fanlidb_";
    
    // source flag  
    public static int FLAG_SRC_ANDROID = 16;
    
    public static boolean NEED_SHOW_GUIDE = false;
}
