/*
 * Walks the app's Java peers and the map wrapper once each and prints what crossed each boundary,
 * instead of asserting. The helpers managed and activated read the newest entry the runtime
 * recorded, so each must be called right after the action it reports. The map part first drives a
 * map fragment through its lifecycle to obtain a GoogleMap, sets every listener on it, then has
 * the remote map fire one event per row of a table. Output is for reading; nothing here fails the
 * run except an exception.
 */
package com.google.android.gms.maps;

import alteren.CardActivityView;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import io.reactivex.Flowable;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import mapmodule.RemoteMap;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.vk.api.sdk.VKApiIllegalCredentialsListenerImplementor;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pridevia.AnimateToolBarByAppBar;
import pridevia.ImageParalaxViewController_GradientFactory;
import pridevia.InputDigitsFragment;
import sollazo.SmallSlideshowSectionViewHolder;

/**
 * Runs each job once, doing the hosts' part: the runtime stand-in plays the managed side, RemoteMap
 * the remote map, and Robolectric Android. Run it with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Prints the newest entry of Runtime.calls, element 1 as the routed method and element 2 as
     * its argument array; it reports an older call if the action routed nothing, and fails if
     * nothing was recorded yet.
     */
    private static void managed(String job) {
        Object[] call = Runtime.calls.get(Runtime.calls.size() - 1);
        System.out.println(job + ": the managed side got " + call[1] + Arrays.toString((Object[]) call[2]));
    }

    private static void activated(String job) {
        // Element 2 of an activation is skipped; 0, 1 and 3 are printed as the type, signature and
        // arguments, the same order the peers pass to TypeManager.Activate.
        Object[] activation = TypeManager.activations.get(TypeManager.activations.size() - 1);
        System.out.println(job + ": activated " + activation[0] + " (" + activation[1] + ") with "
            + Arrays.toString((Object[]) activation[3]));
    }

    /** An app listener that prints each callback it gets. */
    private static <T> T app(Class<T> type) {
        // The proxy needs no class per listener, so one helper covers every interface set on the
        // map below.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            System.out.println("  the app got " + m.getName() + (a == null ? "()" : Arrays.toString(a)));
            // Boolean callbacks such as marker click and the my-location button answer true, since
            // a proxy returning null for a primitive return type would throw; every other
            // callback, including getInfoWindow, answers null.
            return m.getReturnType() == boolean.class ? true : null;
        }));
    }

    @Test
    public void run() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        new CardActivityView(new AppCompatActivity());
        activated("Card screen view helper");
        // The second constructor takes a view and a fragment instead of an activity, and gets its
        // own activation line.
        new CardActivityView(view, new Fragment());
        activated("Card screen view helper");
        System.out.println("  registered: " + Runtime.registered.values());

        // Vertical gradient from 0 to 90 pixels, opaque to transparent in the same colour,
        // matching the 160 by 90 bounds set below.
        Shader gradient = new LinearGradient(0, 0, 0, 90, 0xFF202020, 0x00202020, Shader.TileMode.CLAMP);
        // Any method the managed side is asked for now answers this gradient, so the shader
        // factory's result is known in advance.
        Runtime.handler = (method, args) -> gradient;
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.setShaderFactory(new ImageParalaxViewController_GradientFactory());
        // Setting bounds makes ShapeDrawable ask its shader factory for a shader sized to them,
        // which routes the call to the managed side.
        drawable.setBounds(0, 0, 160, 90);
        managed("Parallax gradient");
        System.out.println("  the drawable paints with its answer: " + (drawable.getPaint().getShader() == gradient));
        // Cleared so the later jobs get the default answers again instead of the gradient.
        Runtime.handler = null;

        AnimateToolBarByAppBar toolbar = new AnimateToolBarByAppBar(new ValueAnimator[] {ValueAnimator.ofFloat(0f, 1f)});
        activated("Toolbar by app bar");
        // A negative offset of -24 with no app bar; only the routed call is reported, not any
        // animation.
        toolbar.onOffsetChanged(null, -24);
        managed("Toolbar by app bar");

        new InputDigitsFragment() { }.onResume();
        managed("Code input fragment");

        new SmallSlideshowSectionViewHolder(view);
        activated("Slideshow section view holder");

        VKApiIllegalCredentialsListenerImplementor credentials = new VKApiIllegalCredentialsListenerImplementor();
        // The invalid-credentials callback gets a method name and an error object; both go through
        // as the routed arguments.
        credentials.onInvalidCredentials("users.get", new JSONObject("{\"error_code\":5}"));
        managed("Illegal VK credentials");
        credentials.onUserDeactivated("id1");
        managed("Illegal VK credentials");
        credentials.monodroidAddReference(view);
        // Clearing empties the peer's list but keeps it allocated; nothing is printed from the
        // list itself.
        credentials.monodroidClearReferences();
        System.out.println("References: the view was added to the peer's references, then they were cleared");

        RemoteMap remote = new RemoteMap();
        Fragment fragment = new Fragment();
        Bundle arguments = new Bundle();
        // Lite mode is set in the options under the MapOptions key so the lifecycle has options to
        // hand to the remote fragment.
        arguments.putParcelable("MapOptions", new GoogleMapOptions().liteMode(true));
        fragment.setArguments(arguments);
        zzau lifecycle = new zzau(fragment, remote.fragment);
        lifecycle.onCreate(new Bundle());
        // Passing null for the container and saved state is enough; the lifecycle only needs an
        // inflater here.
        lifecycle.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        lifecycle.onResume();
        // A one-element array lets the lambda store the map, since a lambda cannot assign a local
        // variable.
        GoogleMap[] ready = new GoogleMap[1];
        lifecycle.getMapAsync(map -> ready[0] = map);
        System.out.print("Map fragment lifecycle: the remote map got");
        // Element 1 of each recorded remote call is its method name, so this prints the lifecycle
        // calls in the order the remote fragment got them.
        for (Object[] call : remote.calls) {
            System.out.print(" " + call[1]);
        }
        System.out.println("; the app got " + ready[0]);

        GoogleMap map = ready[0];
        map.setOnMarkerDragListener(app(GoogleMap.OnMarkerDragListener.class));
        map.setOnInfoWindowClickListener(app(GoogleMap.OnInfoWindowClickListener.class));
        map.setOnInfoWindowLongClickListener(app(GoogleMap.OnInfoWindowLongClickListener.class));
        map.setOnInfoWindowCloseListener(app(GoogleMap.OnInfoWindowCloseListener.class));
        map.setInfoWindowAdapter(app(GoogleMap.InfoWindowAdapter.class));
        map.setOnMarkerClickListener(app(GoogleMap.OnMarkerClickListener.class));
        map.setOnMyLocationChangeListener(app(GoogleMap.OnMyLocationChangeListener.class));
        map.setOnMyLocationButtonClickListener(app(GoogleMap.OnMyLocationButtonClickListener.class));
        map.setOnMyLocationClickListener(app(GoogleMap.OnMyLocationClickListener.class));
        // This source pushes a network location as soon as it is activated, so the remote map gets
        // a location with no further event.
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(LocationSource.OnLocationChangedListener listener) {
                listener.onLocationChanged(new Location("network"));
            }

            @Override
            public void deactivate() {
            }
        });
        map.setOnMapLoadedCallback(app(GoogleMap.OnMapLoadedCallback.class));
        map.setOnIndoorStateChangeListener(app(GoogleMap.OnIndoorStateChangeListener.class));
        map.setOnGroundOverlayClickListener(app(GoogleMap.OnGroundOverlayClickListener.class));
        map.setOnCircleClickListener(app(GoogleMap.OnCircleClickListener.class));
        map.setOnPolygonClickListener(app(GoogleMap.OnPolygonClickListener.class));
        map.setOnPolylineClickListener(app(GoogleMap.OnPolylineClickListener.class));
        map.setOnMapClickListener(app(GoogleMap.OnMapClickListener.class));
        map.setOnMapLongClickListener(app(GoogleMap.OnMapLongClickListener.class));
        map.setOnPoiClickListener(app(GoogleMap.OnPoiClickListener.class));
        map.snapshot(app(GoogleMap.SnapshotReadyCallback.class));

        String model = "com.google.android.gms.maps.model.internal.I";
        Binder marker = remote.remote(com.google.android.gms.internal.maps.zzx.class, model + "MarkerDelegate");
        Location here = new Location("gps");
        LatLng point = new LatLng(59.93, 30.31);
        // Each row holds the setter whose listener should fire, the event code, and the arguments
        // to send. The code picks the callback, for example 1, 2 and 3 under the drag listener for
        // start, drag and end. Remote objects such as the marker are binders made by
        // remote.remote, so the app's callback gets a wrapper around them.
        Object[][] events = {
            {"setOnMarkerDragListener", 1, marker}, {"setOnMarkerDragListener", 2, marker},
            {"setOnMarkerDragListener", 3, marker}, {"setOnInfoWindowClickListener", 1, marker},
            {"setOnInfoWindowLongClickListener", 1, marker}, {"setOnInfoWindowCloseListener", 1, marker},
            {"setInfoWindowAdapter", 1, marker}, {"setInfoWindowAdapter", 2, marker},
            {"setOnMarkerClickListener", 1, marker},
            {"setOnMyLocationChangeListener", 1, ObjectWrapper.wrap(here).asBinder()},
            {"setOnMyLocationButtonClickListener", 1}, {"setOnMyLocationClickListener", 1, here},
            {"setLocationSource", 1, remote.remote(com.google.android.gms.maps.internal.zzaj.class,
                "com.google.android.gms.maps.internal.IOnLocationChangeListener")},
            {"setOnMapLoadedCallback", 1}, {"setOnIndoorStateChangeListener", 1},
            {"setOnIndoorStateChangeListener", 2, remote.remote(com.google.android.gms.internal.maps.zzr.class, model + "IndoorBuildingDelegate")},
            {"setOnGroundOverlayClickListener", 1, remote.remote(com.google.android.gms.internal.maps.zzo.class, model + "GroundOverlayDelegate")},
            {"setOnCircleClickListener", 1, remote.remote(com.google.android.gms.internal.maps.zzl.class, model + "CircleDelegate")},
            {"setOnPolygonClickListener", 1, remote.remote(com.google.android.gms.internal.maps.zzaa.class, model + "PolygonDelegate")},
            {"setOnPolylineClickListener", 1, remote.remote(com.google.android.gms.internal.maps.zzad.class, model + "PolylineDelegate")},
            {"setOnMapClickListener", 1, point}, {"setOnMapLongClickListener", 1, point},
            {"setOnPoiClickListener", 1, new PointOfInterest(point, "place-1", "Museum")},
            {"snapshot", 1, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)},
        };
        for (Object[] event : events) {
            System.out.println("The remote map sends " + event[1] + " to the listener of " + event[0]);
            // copyOfRange keeps everything after the code, giving an empty array for rows with no
            // argument such as the map-loaded and button-click events.
            remote.deliver((String) event[0], (Integer) event[1], Arrays.copyOfRange(event, 2, event.length));
        }
        // The location source pushed its location when activated, and this prints the first
        // argument of the zzd call that then reached the remote map.
        System.out.println("Location source: the remote map got " + remote.args("zzd")[0]);

        // With a seed, scan emits the seed first and then each running sum: 10, 11, 13, 16, 20.
        System.out.println("Scan with a seed: " + Flowable.range(1, 4).scan(10, Integer::sum).toList().blockingGet());
    }
}
