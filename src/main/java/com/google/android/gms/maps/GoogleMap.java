/*
 * Wraps a remote map delegate for app code. Each setter builds a fresh adapter from this map and
 * the app's listener and hands it to the delegate. A checked RemoteException from that binder call
 * is rethrown as an unchecked RuntimeRemoteException, so callers need no try blocks. The nested
 * interfaces are the app-facing callbacks that those adapters call. The only state is the final
 * delegate set at construction, so the setters need no particular order.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * The app's map: each listener set here reaches the remote map delegate wrapped in its adapter.
 */
public final class GoogleMap {

    /**
     * Every call in this class goes through this one delegate; it is final and never replaced, so
     * one GoogleMap always talks to the same remote map.
     */
    private final IGoogleMapDelegate delegate;

    /**
     * The delegate is stored as given, with no null check; a null delegate fails with a
     * NullPointerException only once a setter runs.
     */
    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            // A new adapter is built on every call, holding this map and the listener; the
            // listener itself is not checked for null here.
            delegate.setOnMarkerDragListener(new zzb(this, listener));
        } catch (RemoteException e) {
            // Rethrowing unchecked keeps RemoteException out of the setter's signature; every
            // method below repeats this pattern.
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        try {
            // Click, long click and close on an info window each have their own setter and
            // adapter, so setting one leaves the other two as they were on this side.
            delegate.setOnInfoWindowClickListener(new zzc(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        try {
            delegate.setOnInfoWindowLongClickListener(new zzd(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        try {
            delegate.setOnInfoWindowCloseListener(new zze(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The adapter is installed like a listener, but its methods return views, so its answers
     * travel back to the remote side instead of only being notified.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        try {
            delegate.setInfoWindowAdapter(new zzf(this, adapter));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Deprecated
    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        try {
            delegate.setOnMyLocationChangeListener(new zzg(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        try {
            // This listener answers with a boolean, so the remote side gets a reply from this
            // call; in MapsTest a true answer reads back as the int 1.
            delegate.setOnMyLocationButtonClickListener(new zzh(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        try {
            delegate.setOnMyLocationClickListener(new zzi(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        try {
            delegate.setOnMapLoadedCallback(new zzj(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
        try {
            delegate.setOnIndoorStateChangeListener(new zzk(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The remote side activates the source with its own listener, which zzs hands on as a zzl.
     */
    public final void setLocationSource(LocationSource source) {
        try {
            delegate.setLocationSource(new zzs(this, source));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        try {
            delegate.setOnGroundOverlayClickListener(new zzm(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCircleClickListener(OnCircleClickListener listener) {
        try {
            delegate.setOnCircleClickListener(new zzn(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        try {
            delegate.setOnPolygonClickListener(new zzo(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            // Marker clicks use zza, out of step with the zzb to zzk run above, so match each
            // setter to its adapter by reading the call, not by position.
            delegate.setOnMarkerClickListener(new zza(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        try {
            delegate.setOnMapClickListener(new zzy(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            delegate.setOnMapLongClickListener(new zzz(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPoiClickListener(OnPoiClickListener listener) {
        try {
            delegate.setOnPoiClickListener(new zzr(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            delegate.setOnPolylineClickListener(new zzp(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void snapshot(SnapshotReadyCallback callback) {
        try {
            // The delegate's second argument is always null here; only the callback is supplied.
            delegate.snapshot(new zzq(this, callback), null);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Both methods may return null; in MapsTest remote code 1 reaches getInfoWindow and code 2
     * reaches getInfoContents, and each returned view comes back in the reply.
     */
    public interface InfoWindowAdapter {
        @Nullable
        View getInfoWindow(@RecentlyNonNull Marker marker);

        @Nullable
        View getInfoContents(@RecentlyNonNull Marker marker);
    }

    /**
     * The boolean result is the only answer the app gives for this event; the other my-location
     * callbacks return nothing.
     */
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(@RecentlyNonNull GroundOverlay groundOverlay);
    }

    public interface OnCircleClickListener {
        void onCircleClick(@RecentlyNonNull Circle circle);
    }

    /**
     * Two callbacks share one listener: the focus event carries no argument, while level
     * activation carries the building.
     */
    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(@RecentlyNonNull IndoorBuilding indoorBuilding);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@RecentlyNonNull Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(@RecentlyNonNull Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(@RecentlyNonNull Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(@RecentlyNonNull LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(@RecentlyNonNull LatLng latLng);
    }

    /**
     * Unlike the other click listeners, this one returns a boolean, which goes back to the remote
     * side as the reply to the click.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(@RecentlyNonNull Marker marker);
    }

    /**
     * One listener gets all three drag phases; MapsTest maps remote codes 1, 2 and 3 to start,
     * drag and end, which is not the declaration order here.
     */
    public interface OnMarkerDragListener {
        void onMarkerDrag(@RecentlyNonNull Marker marker);

        void onMarkerDragEnd(@RecentlyNonNull Marker marker);

        void onMarkerDragStart(@RecentlyNonNull Marker marker);
    }

    @Deprecated
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(@RecentlyNonNull Location location);
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(@RecentlyNonNull Location location);
    }

    public interface OnPoiClickListener {
        void onPoiClick(@RecentlyNonNull PointOfInterest pointOfInterest);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(@RecentlyNonNull Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(@RecentlyNonNull Polyline polyline);
    }

    /**
     * The bitmap is marked Nullable, so implementations must cope with a snapshot that arrives
     * without one.
     */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(@Nullable Bitmap bitmap);
    }
}
