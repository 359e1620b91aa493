/*
 * Converts a ground-overlay click from its internal delegate into a new GroundOverlay object and
 * hands it to the app's OnGroundOverlayClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.GroundOverlay;

final class zzm extends com.google.android.gms.maps.internal.zzy {

  final GoogleMap.OnGroundOverlayClickListener zza;

  zzm(GoogleMap gMap,
      GoogleMap.OnGroundOverlayClickListener listener) {
    zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzo overlayDelegate) {
    zza.onGroundOverlayClick(new GroundOverlay(overlayDelegate));
  }
}
