/*
 * Gson target for the config data. switchs and general start as empty objects, so their getters
 * return non-null when the JSON omits them, while silentAccess stays null in that case.
 */
package com.velrono.android.module.resource.model.bean;

import com.velrono.android.basicarc.silent.access.bean.SilentAccessBean;

/**
 * The app's resource config (the "data" of the resource answer), read with Gson.
 */
public class ConfigResourceBean {
    private Switchs switchs = new Switchs();
    private General general = new General();
    private SilentAccessBean silentAccess;

    public Switchs getSwitchs() {
        return switchs;
    }

    public General getGeneral() {
        return general;
    }

    public SilentAccessBean getSilentAccess() {
        return silentAccess;
    }

    public static class Switchs {
        /**
         * Each switch is an int and reads as 0 when the JSON leaves it out.
         */
        private int closeJdkeplerAuth;
        private int https;
        private int checkAnr;

        public int getCloseJdkeplerAuth() {
            return closeJdkeplerAuth;
        }

        public int getHttps() {
            return https;
        }

        public int getCheckAnr() {
            return checkAnr;
        }
    }

    public static class General {
        public String goshopUrl;
    }
}
