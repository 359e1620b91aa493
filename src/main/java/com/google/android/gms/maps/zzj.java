/*
 * Calls the app's OnMapLoadedCallback.onMapLoaded whenever zzb is invoked, passing nothing
 * through.
 */
package com.google.android.gms.maps;

final class zzj extends com.google.android.gms.maps.internal.zzam {

  final GoogleMap.OnMapLoadedCallback zza;

  zzj(GoogleMap gMap,
      GoogleMap.OnMapLoadedCallback onMapLoadedCallback) {
    zza = onMapLoadedCallback;
  }

  @Override
  public final void zzb() {
    zza.onMapLoaded();
  }
}
