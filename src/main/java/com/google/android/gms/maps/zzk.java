/*
 * Relays indoor-state events to an OnIndoorStateChangeListener. zzb calls onIndoorBuildingFocused
 * with no data, and zzc wraps the incoming building delegate in a new IndoorBuilding for
 * onIndoorLevelActivated.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.IndoorBuilding;

final class zzk extends com.google.android.gms.maps.internal.zzaa {

  final GoogleMap.OnIndoorStateChangeListener zza;

  zzk(GoogleMap gMap, GoogleMap.OnIndoorStateChangeListener listener) {
    this.zza = listener;
  }

  @Override
  public final void zzb() {
    this.zza.onIndoorBuildingFocused();
  }

  @Override
  public final void zzc(com.google.android.gms.internal.maps.zzr buildingDelegate) {
    zza.onIndoorLevelActivated(new IndoorBuilding(buildingDelegate));
  }

}
