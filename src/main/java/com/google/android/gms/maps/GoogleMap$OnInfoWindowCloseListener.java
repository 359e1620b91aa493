package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Marker;

/**
 * Called with the marker whose info window closed; the marker is annotated non-null.
 */
public interface GoogleMap$OnInfoWindowCloseListener {
    void onInfoWindowClose(@RecentlyNonNull Marker marker);
}
