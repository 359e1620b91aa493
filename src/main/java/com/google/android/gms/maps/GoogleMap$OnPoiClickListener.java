package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.PointOfInterest;

/**
 * The point of interest passed to implementers is annotated non-null.
 */
public interface GoogleMap$OnPoiClickListener {
    void onPoiClick(@RecentlyNonNull PointOfInterest pointOfInterest);
}
