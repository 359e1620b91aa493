/*
 * Adapts a support-library Fragment's lifecycle to an IMapFragmentDelegate. Each lifecycle
 * callback is forwarded to the delegate, and any RemoteException the delegate throws is rethrown
 * as the unchecked RuntimeRemoteException, so callers of the lifecycle interface never handle it.
 * Callbacks that carry a Bundle build a fresh one and pass it, with the caller's bundle, through
 * zzbz.zzb. They then hand the fresh bundle to the delegate and pass the two through zzbz.zzb
 * again in reverse order. The fragment is read only for its arguments in onCreate, while the
 * delegate is the target of every method.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Delegates the fragment lifecycle methods to the {@link IMapFragmentDelegate}.
 */
@VisibleForTesting
final class zzau implements MapLifecycleDelegate {

  /**
   * Read only in onCreate, to pick up the "MapOptions" entry from the fragment's arguments.
   */
  private final Fragment fragment;
  /**
   * Receives every forwarded call, including getMapAsync.
   */
  private final IMapFragmentDelegate delegate;

  /**
   * Both arguments are checked with Preconditions.checkNotNull, delegate first, so a null argument
   * fails at construction rather than at the first lifecycle call.
   */
  public zzau(Fragment fragment, IMapFragmentDelegate delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
    this.fragment = Preconditions.checkNotNull(fragment);
  }

  @Override
  public final void onCreate(@Nullable Bundle bundle) {
    try {
      Bundle bundle2 = new Bundle();
      com.google.android.gms.maps.internal.zzbz.zzb(bundle, bundle2);
      Bundle arguments = fragment.getArguments();
      // Options are forwarded only when the fragment has arguments and they contain the
      // "MapOptions" key. Otherwise the delegate gets bundle2 without them.
      if (arguments != null && arguments.containsKey("MapOptions")) {
        com.google.android.gms.maps.internal.zzbz.zzc(
            bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
      }
      // The delegate works on bundle2, not the caller's bundle. The zzbz.zzb call after it takes
      // the same two bundles in the reverse order of the earlier call.
      delegate.onCreate(bundle2);
      com.google.android.gms.maps.internal.zzbz.zzb(bundle2, bundle);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    try {
      Bundle bundle2 = new Bundle();
      com.google.android.gms.maps.internal.zzbz.zzb(bundle, bundle2);
      // Saved so the caller's exact policy can be put back once the remote view exists.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
      com.google.android.gms.dynamic.IObjectWrapper view;
      // Relax the thread policy while the remote view is created
      StrictMode.setThreadPolicy(
          new StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build());
      try {
        view =
            delegate.onCreateView(
                ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
      } finally {
        // Restoring inside finally keeps the permit-all policy from staying on the calling thread
        // even when the delegate throws.
        StrictMode.setThreadPolicy(oldPolicy);
      }
      com.google.android.gms.maps.internal.zzbz.zzb(bundle2, bundle);
      // The delegate returns the view inside an IObjectWrapper, so it is unwrapped and cast back
      // to View for the fragment.
      return (View) ObjectWrapper.unwrap(view);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onDestroy() {
    try {
      delegate.onDestroy();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onDestroyView() {
    try {
      delegate.onDestroyView();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Unlike onCreate, the options are read straight from the inflate bundle and passed as their own
   * argument, while the nullable third bundle goes through the fresh-bundle round trip.
   */
  @Override
  public final void onInflate(Activity activity, Bundle bundle, @Nullable Bundle bundle2) {
    // See if the Map has been supplied with configuration parameters
    GoogleMapOptions googleMapOptions = bundle.getParcelable("MapOptions");
    try {
      Bundle bundle3 = new Bundle();
      com.google.android.gms.maps.internal.zzbz.zzb(bundle2, bundle3);
      // The activity crosses to the delegate inside an ObjectWrapper, matching how onCreateView
      // wraps its inflater and container.
      delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle3);
      com.google.android.gms.maps.internal.zzbz.zzb(bundle3, bundle2);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onLowMemory() {
    try {
      delegate.onLowMemory();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onPause() {
    try {
      delegate.onPause();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onResume() {
    try {
      delegate.onResume();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    try {
      Bundle bundle2 = new Bundle();
      com.google.android.gms.maps.internal.zzbz.zzb(bundle, bundle2);
      // Same order as onCreate: the delegate fills bundle2, and the reverse zzbz.zzb call follows.
      delegate.onSaveInstanceState(bundle2);
      com.google.android.gms.maps.internal.zzbz.zzb(bundle2, bundle);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onStart() {
    try {
      delegate.onStart();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void onStop() {
    try {
      delegate.onStop();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Forwards entering ambient mode to the delegate.
   */
  public final void zza(@Nullable Bundle bundle) {
    try {
      Bundle bundle2 = new Bundle();
      com.google.android.gms.maps.internal.zzbz.zzb(bundle, bundle2);
      // Ambient entry uses the same fresh-bundle round trip as the other Bundle-carrying
      // callbacks.
      delegate.onEnterAmbient(bundle2);
      com.google.android.gms.maps.internal.zzbz.zzb(bundle2, bundle);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Forwards leaving ambient mode to the delegate.
   */
  public final void zzb() {
    try {
      delegate.onExitAmbient();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final void getMapAsync(final OnMapReadyCallback onMapReadyCallback) {
    try {
      // The delegate receives a zzat built from this adapter and the caller's callback, never the
      // caller's callback object itself.
      delegate.getMapAsync(new zzat(this,onMapReadyCallback));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
