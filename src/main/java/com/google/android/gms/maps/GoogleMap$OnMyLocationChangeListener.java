package com.google.android.gms.maps;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

/**
 * Because this interface is deprecated, compilers warn wherever it is used or implemented.
 */
@Deprecated
public interface GoogleMap$OnMyLocationChangeListener {
    void onMyLocationChange(@RecentlyNonNull Location location);
}
