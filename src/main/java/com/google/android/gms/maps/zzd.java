/*
 * Turns an info-window long click for a marker delegate into a call on the app's
 * OnInfoWindowLongClickListener, with a newly built Marker wrapping the delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class zzd extends com.google.android.gms.maps.internal.zzag {

  final GoogleMap.OnInfoWindowLongClickListener zza;

  zzd(GoogleMap gMap,
      GoogleMap.OnInfoWindowLongClickListener listener) {
    this.zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onInfoWindowLongClick(new Marker(markerDelegate));
  }
}
