package com.google.android.gms.maps;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface GoogleMap$SnapshotReadyCallback {
    /**
     * The bitmap is Nullable, so implementations must handle a null snapshot.
     */
    void onSnapshotReady(@Nullable Bitmap bitmap);
}
