package com.google.android.gms.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.IndoorBuilding;

public interface GoogleMap$OnIndoorStateChangeListener {
    void onIndoorBuildingFocused();

    /**
     * The building argument is annotated non-null, unlike the argument-free focus callback above.
     */
    void onIndoorLevelActivated(@RecentlyNonNull IndoorBuilding indoorBuilding);
}
