package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

/**
 * Same signature as the click listener but for long presses; the position is annotated non-null.
 */
public interface GoogleMap$OnMapLongClickListener {
    void onMapLongClick(@RecentlyNonNull LatLng latLng);
}
