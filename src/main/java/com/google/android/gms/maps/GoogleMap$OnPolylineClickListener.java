package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Polyline;

/**
 * The clicked polyline is passed to implementers and is annotated non-null.
 */
public interface GoogleMap$OnPolylineClickListener {
    void onPolylineClick(@RecentlyNonNull Polyline polyline);
}
