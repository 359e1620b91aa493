/*
 * Turns an info-window click reported for a marker delegate into a call on the app's
 * OnInfoWindowClickListener, passing a newly built Marker around that delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class zzc extends com.google.android.gms.maps.internal.zzac {

  final GoogleMap.OnInfoWindowClickListener zza;

  zzc(GoogleMap gMap, GoogleMap.OnInfoWindowClickListener infoWindowClickListener) {
    this.zza = infoWindowClickListener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onInfoWindowClick(new Marker(markerDelegate));
  }
}
