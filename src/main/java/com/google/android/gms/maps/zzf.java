/*
 * Bridges an app's InfoWindowAdapter to the map. For a marker delegate it builds a Marker, asks
 * the adapter for a view and returns that view wrapped in an ObjectWrapper.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;

final class zzf extends com.google.android.gms.maps.internal.zzh {

  final GoogleMap.InfoWindowAdapter zza;

  zzf(GoogleMap gMap, GoogleMap.InfoWindowAdapter infoWindowAdapter) {
    this.zza = infoWindowAdapter;
  }

  @Override
  public final com.google.android.gms.dynamic.IObjectWrapper zzb(
      com.google.android.gms.internal.maps.zzx markerDelegate) {
    // zzb asks only for the window's contents. The adapter's result is wrapped without inspection,
    // so the map receives exactly the view the adapter returned.
    return ObjectWrapper.wrap(zza.getInfoContents(new Marker(markerDelegate)));
  }

  @Override
  public final com.google.android.gms.dynamic.IObjectWrapper zzc(
      com.google.android.gms.internal.maps.zzx markerDelegate) {
    // Same as above, for the whole window view.
    return ObjectWrapper.wrap(zza.getInfoWindow(new Marker(markerDelegate)));
  }
}
