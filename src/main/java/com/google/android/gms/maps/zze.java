/*
 * Reports an info window closing to the app's OnInfoWindowCloseListener, giving it a new Marker
 * built around the incoming marker delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class zze extends com.google.android.gms.maps.internal.zzae {

  final GoogleMap.OnInfoWindowCloseListener zza;

  zze(GoogleMap gMap, GoogleMap.OnInfoWindowCloseListener listener) {
    this.zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onInfoWindowClose(new Marker(markerDelegate));
  }
}
