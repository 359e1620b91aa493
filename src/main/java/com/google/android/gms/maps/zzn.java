/*
 * Converts a circle click from its internal delegate into a new Circle and passes it to the app's
 * OnCircleClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;

final class zzn extends com.google.android.gms.maps.internal.zzw {

  final GoogleMap.OnCircleClickListener zza;

  zzn(GoogleMap gMap, GoogleMap.OnCircleClickListener listener) {
    zza = listener;
  }

  @Override
  public final void zzb(com.google.android.gms.internal.maps.zzl circleDelegate) {
    zza.onCircleClick(new Circle(circleDelegate));
  }
}
