/*
 * Relays marker-drag events from the map's internal listener base to an app's
 * OnMarkerDragListener, wrapping each incoming marker delegate in a new Marker.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class zzb extends com.google.android.gms.maps.internal.zzau {

  final GoogleMap.OnMarkerDragListener zza;

  zzb(GoogleMap gMap, GoogleMap.OnMarkerDragListener markerDragListener) {
    this.zza = markerDragListener;
  }

  /**
   * zzd maps to drag start, zzb to drag and zzc to drag end. A new Marker is built for each event,
   * so the instances differ even for one marker.
   */
  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onMarkerDrag(new Marker(markerDelegate));
  }

  @Override
  public final void zzc(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onMarkerDragEnd(new Marker(markerDelegate));
  }

  @Override
  public final void zzd(com.google.android.gms.internal.maps.zzx markerDelegate) {
    zza.onMarkerDragStart(new Marker(markerDelegate));
  }
}
