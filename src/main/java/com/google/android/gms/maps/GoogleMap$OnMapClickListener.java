package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;

/**
 * Receives the clicked map position as a LatLng annotated non-null.
 */
public interface GoogleMap$OnMapClickListener {
    void onMapClick(@RecentlyNonNull LatLng latLng);
}
