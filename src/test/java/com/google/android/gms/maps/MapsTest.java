/*
 * Checks the map wrapper against a recording remote map from RemoteMap. Each test installs
 * listeners built by a reflective proxy that logs every callback into got, then makes the remote
 * side deliver events by setter name and code. Assertions read the newest log entry and the newest
 * remote call, so the order of deliver and assert must not change. The lifecycle tests drive zzau
 * with the remote fragment and check what each call handed across, as well as its failure
 * handling.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import mapmodule.RemoteMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map jobs, with the stand-in playing the remote map. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * Descriptor prefix for model delegates; remote() completes it, so "Marker" becomes this
     * prefix plus "MarkerDelegate".
     */
    private static final String MODEL = "com.google.android.gms.maps.model.internal.I";

    private final RemoteMap remote = new RemoteMap();
    /**
     * JUnit makes a new instance per test, so each test gets its own remote, map and log.
     */
    private final GoogleMap map = new GoogleMap(remote.map);
    /** What the app's listeners received: {callback, argument}. */
    private final List<Object[]> got = new ArrayList<>();

    /** An app listener that records each callback and answers what answer gives for its name. */
    private <T> T listener(Class<T> type, Function<String, Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // The first argument is logged, or null for callbacks with none, such as onMapLoaded.
            got.add(new Object[] {m.getName(), a == null ? null : a[0]});
            // Boolean-returning callbacks need an answer that returns a Boolean, because a proxy
            // returning null for a primitive return type throws.
            return answer.apply(m.getName());
        }));
    }

    private <T> T listener(Class<T> type) {
        // Only for callbacks whose return type is void or an object.
        return listener(type, name -> null);
    }

    private Object[] last() {
        // Fails if no callback has been logged yet.
        return got.get(got.size() - 1);
    }

    /** Asserts that the last callback was the named one, over the remote object that was sent. */
    private void assertGotOver(String callback, Binder sent, String check) throws Exception {
        assertEquals(callback, last()[0]);
        // Calling a no-argument method such as remove on the received object makes its wrapper
        // call the remote object, so the next line can see where that call landed.
        last()[1].getClass().getMethod(check).invoke(last()[1]);
        // The newest remote call's receiver must be the interface attached to the sent binder,
        // which proves the app got a wrapper over that very object and not a copy.
        assertSame(sent.queryLocalInterface(sent.getInterfaceDescriptor()), remote.calls.get(remote.calls.size() - 1)[0]);
    }

    private Binder remote(Class<? extends android.os.IInterface> type, String name) {
        // Builds a binder of the given interface type registered under the full delegate
        // descriptor.
        return remote.remote(type, MODEL + name + "Delegate");
    }

    @Test
    public void fragmentLifecycleReachesTheRemoteFragment() throws Exception {
        Fragment fragment = new Fragment();
        Bundle arguments = new Bundle();
        GoogleMapOptions options = new GoogleMapOptions().liteMode(true);
        arguments.putParcelable("MapOptions", options);
        fragment.setArguments(arguments);
        zzau lifecycle = new zzau(fragment, remote.fragment);
        String[] handedPosition = new String[1];
        // The remote onCreate records the position it was handed and then overwrites it, to show
        // both directions of the bundle copy.
        remote.answers.put("onCreate", (p, m, a) -> {
            handedPosition[0] = ((Bundle) a[0]).getString("position");
            ((Bundle) a[0]).putString("position", "remote");
            return null;
        });

        Bundle saved = new Bundle();
        saved.putString("position", "saved");
        lifecycle.onCreate(saved);
        Bundle handed = (Bundle) remote.args("onCreate")[0];
        // The remote side saw the caller's saved state, and its bundle also carries the fragment's
        // MapOptions.
        assertEquals("saved", handedPosition[0]);
        assertSame(options, com.google.android.gms.maps.internal.zzbz.zza(handed, "MapOptions"));
        // The remote side's write came back into the caller's bundle, so state is copied both ways
        // around the call.
        assertEquals("remote", saved.getString("position"));

        Bundle attributes = new Bundle();
        attributes.putParcelable("MapOptions", options);
        lifecycle.onInflate(null, attributes, new Bundle());
        // Argument 1 of the remote onInflate is the options object read from the attributes, the
        // same instance that was stored.
        assertSame(options, remote.args("onInflate")[1]);

        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View view = lifecycle.onCreateView(inflater, null, null);
        // The returned view has the application context, taken from the inflater passed in.
        assertSame(RuntimeEnvironment.getApplication(), view.getContext());

        lifecycle.onStart();
        lifecycle.onResume();
        // zza and zzb are expected to arrive as onEnterAmbient and onExitAmbient, per the name
        // list below.
        lifecycle.zza(new Bundle());
        lifecycle.zzb();
        lifecycle.onPause();
        lifecycle.onSaveInstanceState(new Bundle());
        lifecycle.onStop();
        lifecycle.onLowMemory();
        lifecycle.onDestroyView();
        lifecycle.onDestroy();
        List<Object> names = new ArrayList<>();
        for (Object[] call : remote.calls) {
            names.add(call[1]);
        }
        // Every lifecycle call reached the remote fragment once, in call order, with nothing added
        // or dropped.
        assertEquals(List.of("onCreate", "onInflate", "onCreateView", "onStart", "onResume", "onEnterAmbient",
            "onExitAmbient", "onPause", "onSaveInstanceState", "onStop", "onLowMemory", "onDestroyView", "onDestroy"), names);

        lifecycle.getMapAsync(listener(OnMapReadyCallback.class));
        ((GoogleMap) last()[1]).setOnMapLoadedCallback(listener(GoogleMap.OnMapLoadedCallback.class));
        assertSame(remote.map, remote.calls.get(remote.calls.size() - 1)[0]);
    }

    @Test
    public void failingRemoteViewRestoresTheThreadPolicyAndComesOutUnchecked() {
        zzau lifecycle = new zzau(new Fragment(), remote.fragment);
        remote.answers.put("onCreateView", (p, m, a) -> {
            // Any remote failure during view creation, here a RemoteException, exercises the error
            // path.
            throw new RemoteException("map module died");
        });
        // A recognisable policy lets the test tell whether the lifecycle put back what it found.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        assertThrows(RuntimeRemoteException.class,
            () -> lifecycle.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null));
        // Compared by text, since the restored policy need not be the same object.
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void markerEventsReachTheMatchingCallbacks() throws Exception {
        View window = new View(RuntimeEnvironment.getApplication());
        View contents = new View(RuntimeEnvironment.getApplication());
        map.setOnMarkerDragListener(listener(GoogleMap.OnMarkerDragListener.class));
        map.setOnInfoWindowClickListener(listener(GoogleMap.OnInfoWindowClickListener.class));
        map.setOnInfoWindowLongClickListener(listener(GoogleMap.OnInfoWindowLongClickListener.class));
        map.setOnInfoWindowCloseListener(listener(GoogleMap.OnInfoWindowCloseListener.class));
        map.setInfoWindowAdapter(listener(GoogleMap.InfoWindowAdapter.class,
            name -> name.equals("getInfoWindow") ? window : contents));
        // Marker clicks answer true, which must come back as 1 in the reply.
        map.setOnMarkerClickListener(listener(GoogleMap.OnMarkerClickListener.class, name -> true));
        Binder marker = remote(com.google.android.gms.internal.maps.zzx.class, "Marker");

        // Codes 1, 2 and 3 under the drag listener reach start, drag and end in that order.
        remote.deliver("setOnMarkerDragListener", 1, marker);
        assertGotOver("onMarkerDragStart", marker, "remove");
        remote.deliver("setOnMarkerDragListener", 2, marker);
        assertGotOver("onMarkerDrag", marker, "remove");
        remote.deliver("setOnMarkerDragListener", 3, marker);
        assertGotOver("onMarkerDragEnd", marker, "remove");
        remote.deliver("setOnInfoWindowClickListener", 1, marker);
        assertGotOver("onInfoWindowClick", marker, "remove");
        remote.deliver("setOnInfoWindowLongClickListener", 1, marker);
        assertGotOver("onInfoWindowLongClick", marker, "remove");
        remote.deliver("setOnInfoWindowCloseListener", 1, marker);
        assertGotOver("onInfoWindowClose", marker, "remove");
        // The reply parcel carries the returned view as a binder wrapping it; unwrapping must give
        // back the exact View.
        IBinder view = remote.deliver("setInfoWindowAdapter", 1, marker).readStrongBinder();
        assertSame(window, ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(view)));
        assertGotOver("getInfoWindow", marker, "remove");
        view = remote.deliver("setInfoWindowAdapter", 2, marker).readStrongBinder();
        assertSame(contents, ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(view)));
        assertGotOver("getInfoContents", marker, "remove");
        // The listener's true answer reads back from the reply as 1.
        assertEquals(1, remote.deliver("setOnMarkerClickListener", 1, marker).readInt());
        assertGotOver("onMarkerClick", marker, "remove");
    }

    @Test
    public void myLocationEventsReachTheAppAndALocationSourceFeedsTheRemoteMap() throws Exception {
        Location location = new Location("gps");
        // A distinct latitude lets the click test check the value after transfer, where the object
        // need not be the same.
        location.setLatitude(55.75);
        map.setOnMyLocationChangeListener(listener(GoogleMap.OnMyLocationChangeListener.class));
        map.setOnMyLocationButtonClickListener(listener(GoogleMap.OnMyLocationButtonClickListener.class, name -> true));
        map.setOnMyLocationClickListener(listener(GoogleMap.OnMyLocationClickListener.class));

        // The change listener gets its location wrapped in an ObjectWrapper binder, and the app
        // must receive that same object.
        remote.deliver("setOnMyLocationChangeListener", 1, ObjectWrapper.wrap(location).asBinder());
        assertArrayEquals(new Object[] {"onMyLocationChange", location}, last());
        // The button listener's true answer reads back as 1.
        assertEquals(1, remote.deliver("setOnMyLocationButtonClickListener", 1).readInt());
        assertEquals("onMyLocationButtonClick", last()[0]);
        remote.deliver("setOnMyLocationClickListener", 1, location);
        assertEquals("onMyLocationClick", last()[0]);
        assertEquals(55.75, ((Location) last()[1]).getLatitude(), 0);

        List<LocationSource.OnLocationChangedListener> activated = new ArrayList<>();
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(LocationSource.OnLocationChangedListener listener) {
                activated.add(listener);
            }

            @Override
            public void deactivate() {
            }
        });
        // Delivering code 1 with a location-change binder makes the map activate the source with a
        // listener built over that binder.
        remote.deliver("setLocationSource", 1,
            remote.remote(com.google.android.gms.maps.internal.zzaj.class, "com.google.android.gms.maps.internal.IOnLocationChangeListener"));
        // The listener the source was given is used right away, so the push must go straight to
        // the remote listener.
        activated.get(0).onLocationChanged(location);
        // The zzd call on the remote listener got the same Location object that the source pushed.
        assertSame(location, remote.args("zzd")[0]);
    }

    @Test
    public void mapAndOverlayEventsReachTheMatchingCallbacks() throws Exception {
        map.setOnMapLoadedCallback(listener(GoogleMap.OnMapLoadedCallback.class));
        map.setOnIndoorStateChangeListener(listener(GoogleMap.OnIndoorStateChangeListener.class));
        map.setOnGroundOverlayClickListener(listener(GoogleMap.OnGroundOverlayClickListener.class));
        map.setOnCircleClickListener(listener(GoogleMap.OnCircleClickListener.class));
        map.setOnPolygonClickListener(listener(GoogleMap.OnPolygonClickListener.class));
        map.setOnPolylineClickListener(listener(GoogleMap.OnPolylineClickListener.class));
        map.setOnMapClickListener(listener(GoogleMap.OnMapClickListener.class));
        map.setOnMapLongClickListener(listener(GoogleMap.OnMapLongClickListener.class));
        map.setOnPoiClickListener(listener(GoogleMap.OnPoiClickListener.class));
        map.snapshot(listener(GoogleMap.SnapshotReadyCallback.class));

        remote.deliver("setOnMapLoadedCallback", 1);
        assertEquals("onMapLoaded", last()[0]);
        // Code 1 reaches the focus callback, which has no argument; code 2 below carries the
        // building.
        remote.deliver("setOnIndoorStateChangeListener", 1);
        assertEquals("onIndoorBuildingFocused", last()[0]);
        Binder building = remote(com.google.android.gms.internal.maps.zzr.class, "IndoorBuilding");
        remote.deliver("setOnIndoorStateChangeListener", 2, building);
        // isUnderground serves as the probe call here, since a building wrapper is checked with a
        // method it has.
        assertGotOver("onIndoorLevelActivated", building, "isUnderground");
        Binder overlay = remote(com.google.android.gms.internal.maps.zzo.class, "GroundOverlay");
        remote.deliver("setOnGroundOverlayClickListener", 1, overlay);
        assertGotOver("onGroundOverlayClick", overlay, "remove");
        Binder circle = remote(com.google.android.gms.internal.maps.zzl.class, "Circle");
        remote.deliver("setOnCircleClickListener", 1, circle);
        assertGotOver("onCircleClick", circle, "remove");
        Binder polygon = remote(com.google.android.gms.internal.maps.zzaa.class, "Polygon");
        remote.deliver("setOnPolygonClickListener", 1, polygon);
        assertGotOver("onPolygonClick", polygon, "remove");
        Binder polyline = remote(com.google.android.gms.internal.maps.zzad.class, "Polyline");
        remote.deliver("setOnPolylineClickListener", 1, polyline);
        assertGotOver("onPolylineClick", polyline, "remove");

        LatLng point = new LatLng(59.93, 30.31);
        remote.deliver("setOnMapClickListener", 1, point);
        // A LatLng arrives equal to the one sent, so the whole array compares equal.
        assertArrayEquals(new Object[] {"onMapClick", point}, last());
        remote.deliver("setOnMapLongClickListener", 1, point);
        assertArrayEquals(new Object[] {"onMapLongClick", point}, last());
        PointOfInterest poi = new PointOfInterest(point, "place-1", "Museum");
        remote.deliver("setOnPoiClickListener", 1, poi);
        assertEquals("onPoiClick", last()[0]);
        // The POI is checked by its place id, since the object itself may arrive as a copy.
        assertEquals("place-1", ((PointOfInterest) last()[1]).placeId);

        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        remote.deliver("snapshot", 1, bitmap);
        assertEquals("onSnapshotReady", last()[0]);
        assertNotNull(last()[1]);
        // Width 4 confirms the bitmap that arrived is the 4 by 3 one that was sent.
        assertEquals(4, ((Bitmap) last()[1]).getWidth());
    }
}
