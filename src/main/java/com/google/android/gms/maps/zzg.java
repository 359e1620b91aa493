/*
 * Delivers my-location changes to the app's OnMyLocationChangeListener. The location arrives
 * inside an IObjectWrapper and is unwrapped and cast to android.location.Location before the call.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.dynamic.ObjectWrapper;

final class zzg extends com.google.android.gms.maps.internal.zzay {

  final GoogleMap.OnMyLocationChangeListener zza;

  zzg(GoogleMap gMap,
      GoogleMap.OnMyLocationChangeListener listener) {
    zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.dynamic.IObjectWrapper object) {
    zza.onMyLocationChange((Location) ObjectWrapper.unwrap(object));
  }
}
