package com.google.android.gms.maps;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

/**
 * The Location passed to implementers is annotated non-null.
 */
public interface GoogleMap$OnMyLocationClickListener {
    void onMyLocationClick(@RecentlyNonNull Location location);
}
