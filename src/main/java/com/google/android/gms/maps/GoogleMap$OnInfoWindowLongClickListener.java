package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Marker;

/**
 * The long-click counterpart of the info window click listener; the marker is annotated non-null.
 */
public interface GoogleMap$OnInfoWindowLongClickListener {
    void onInfoWindowLongClick(@RecentlyNonNull Marker marker);
}
