/*
 * Forwards a my-location button click to the app's listener and returns its boolean answer
 * unchanged to the caller of zzb.
 */
package com.google.android.gms.maps;

final class zzh extends com.google.android.gms.maps.internal.zzaw {

  final GoogleMap.OnMyLocationButtonClickListener zza;

  zzh(GoogleMap gMap,
      GoogleMap.OnMyLocationButtonClickListener listener) {
    this.zza = listener;
  }

  @Override
  public final boolean zzb() {
    return zza.onMyLocationButtonClick();
  }
}
