package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.Polygon;

/**
 * The clicked polygon is passed to implementers and is annotated non-null.
 */
public interface GoogleMap$OnPolygonClickListener {
    void onPolygonClick(@RecentlyNonNull Polygon polygon);
}
