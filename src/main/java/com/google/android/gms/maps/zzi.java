/*
 * Passes a click on the my-location dot, with its Location, straight to the app's
 * OnMyLocationClickListener. Unlike zzg, the location arrives already unwrapped.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.internal.zzba;

final class zzi extends zzba {

  final GoogleMap.OnMyLocationClickListener zza;

  zzi(GoogleMap gMap, GoogleMap.OnMyLocationClickListener listener) {
    this.zza = listener;
  }

  @Override
  public final void zzb(Location location) {
    zza.onMyLocationClick(location);
  }
}
