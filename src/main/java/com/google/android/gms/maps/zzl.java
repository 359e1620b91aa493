/*
 * Adapts the public LocationSource.OnLocationChangedListener to the remote listener held in zza.
 * Each location update is passed to zza.zzd, and a RemoteException from that call is rethrown as
 * the unchecked RuntimeRemoteException.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

final class zzl implements LocationSource.OnLocationChangedListener {

  final com.google.android.gms.maps.internal.zzaj zza;

  @Override
  public final void onLocationChanged(Location location) {
    try {
      zza.zzd(location);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  zzl(zzs owner, com.google.android.gms.maps.internal.zzaj remoteListener) {
    this.zza = remoteListener;
  }
}
