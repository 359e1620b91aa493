package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Marker;

/**
 * Implementers receive the marker whose info window was clicked; it is annotated non-null.
 */
public interface GoogleMap$OnInfoWindowClickListener {
    void onInfoWindowClick(@RecentlyNonNull Marker marker);
}
