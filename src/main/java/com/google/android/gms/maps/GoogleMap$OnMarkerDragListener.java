package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Marker;

/**
 * The drag start, drag and drag end callbacks must all be implemented, even when only one is
 * needed.
 */
public interface GoogleMap$OnMarkerDragListener {
    void onMarkerDrag(@RecentlyNonNull Marker marker);

    void onMarkerDragEnd(@RecentlyNonNull Marker marker);

    void onMarkerDragStart(@RecentlyNonNull Marker marker);
}
