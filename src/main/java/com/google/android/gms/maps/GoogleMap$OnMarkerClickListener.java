package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Marker;

public interface GoogleMap$OnMarkerClickListener {
    /**
     * The only callback here returning a value, so every implementation must return a boolean.
     */
    boolean onMarkerClick(@RecentlyNonNull Marker marker);
}
