/*
 * Converts a polygon click from its internal delegate into a new Polygon object and passes it to
 * the app's OnPolygonClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbe;
import com.google.android.gms.maps.model.Polygon;

final class zzo extends zzbe {

  final GoogleMap.OnPolygonClickListener zza;

  zzo(GoogleMap gMap, GoogleMap.OnPolygonClickListener listener) {
    this.zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzaa polygonDelegate) {
    zza.onPolygonClick(new Polygon(polygonDelegate));
  }
}
