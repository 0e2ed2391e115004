package com.velrono.android.base.model.storage.preference;

import com.velrono.android.basicarc.network.io.VelronoPerference;

/**
 * VelronoPerference 的另一个名字: 同一个存储.
 */
public class VelronoPreference extends VelronoPerference {
}
