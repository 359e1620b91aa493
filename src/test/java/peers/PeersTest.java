/*
 * Exercises Java peers against a recording runtime that keeps three things. Runtime.registered
 * holds each class's managed type, TypeManager.activations holds each activation as {type,
 * signature, instance, args}, and Runtime.calls holds each native call that reached the managed
 * side, whose result Runtime.handler answers. Each test builds a peer, drives it through its
 * Android or listener API and checks what was recorded. The lists are static and keep growing
 * across tests, so entries are looked up by instance or taken from the latest call, never counted
 * in total; only the handler is reset.
 */
package peers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import alteren.CardActivityView;
import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.vk.api.sdk.VKApiIllegalCredentialsListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.vk.api.sdk.VKApiIllegalCredentialsListenerImplementor;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pridevia.ActivityViewExtractor;
import pridevia.AnimateToolBarByAppBar;
import pridevia.ImageParalaxViewController;
import pridevia.ImageParalaxViewController_GradientFactory;
import pridevia.InputDigitsFragment;
import sollazo.SmallSlideshowSectionViewHolder;

/** Each peer job, with the runtime stand-in playing the managed side. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    /** A code input screen as the app defines one. */
    public static class SmsCodeFragment extends InputDigitsFragment {
    }

    @After
    public void reset() {
        // With no handler, dispatch answers null to every native call.
        Runtime.handler = null;
    }

    /** The activations made for the instance, as {type, signature, instance, args}. */
    private static List<Object[]> activationsOf(Object instance) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] activation : TypeManager.activations) {
            // This compares by identity, so only entries for this exact object count, whatever
            // other tests recorded.
            if (activation[2] == instance) {
                found.add(activation);
            }
        }
        return found;
    }

    private static Object[] lastCall() {
        // It needs at least one recorded call, or get(-1) throws IndexOutOfBoundsException.
        return Runtime.calls.get(Runtime.calls.size() - 1);
    }

    @Test
    public void cardActivityViewRegistersAndActivatesItsManagedTypeOnce() {
        AppCompatActivity activity = new AppCompatActivity();
        CardActivityView byActivity = new CardActivityView(activity);
        View view = new View(RuntimeEnvironment.getApplication());
        Fragment fragment = new Fragment();
        CardActivityView byView = new CardActivityView(view, fragment);

        // Both constructors register one managed type and activate once each, with a signature
        // listing the Java argument types in order.
        String type = "LoyaltyPlantApp.Droid.Loyalty.Viewhelpers.CardActivityView, LoyaltyPlantApp.Droid";
        assertEquals(type, Runtime.registered.get(CardActivityView.class));
        assertNotNull(Runtime.registered.get(ImageParalaxViewController.class));
        assertNotNull(Runtime.registered.get(ActivityViewExtractor.class));
        List<Object[]> first = activationsOf(byActivity);
        assertEquals(1, first.size());
        assertEquals(type, first.get(0)[0]);
        assertEquals("AndroidX.AppCompat.App.AppCompatActivity, Xamarin.AndroidX.AppCompat", first.get(0)[1]);
        assertArrayEquals(new Object[] {activity}, (Object[]) first.get(0)[3]);
        List<Object[]> second = activationsOf(byView);
        assertEquals(1, second.size());
        assertEquals(type, second.get(0)[0]);
        // Two argument types are joined by a colon, in constructor order.
        assertEquals("Android.Views.View, Mono.Android:AndroidX.Fragment.App.Fragment, Xamarin.AndroidX.Fragment", second.get(0)[1]);
        assertArrayEquals(new Object[] {view, fragment}, (Object[]) second.get(0)[3]);
    }

    @Test
    public void gradientFactoryAnswersTheDrawablesShaderFromTheManagedSide() {
        Shader shader = new LinearGradient(0, 0, 40, 0, 0xFF000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        // This answers n_resize with a fixed shader; every other native call gets null.
        Runtime.handler = (method, args) -> method.equals("n_resize") ? shader : null;
        ImageParalaxViewController_GradientFactory factory = new ImageParalaxViewController_GradientFactory();
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.setShaderFactory(factory);

        // New bounds make the drawable ask its shader factory for a shader of the new width and
        // height, 40 by 30, which arrives as n_resize.
        drawable.setBounds(0, 0, 40, 30);

        assertSame(factory, lastCall()[0]);
        assertArrayEquals(new Object[] {40, 30}, (Object[]) lastCall()[2]);
        // The shader the handler returned is the same object the drawable's paint now uses.
        assertSame(shader, drawable.getPaint().getShader());
    }

    @Test
    public void toolbarListenerHandsTheOffsetToTheManagedSide() {
        ValueAnimator[] animators = {ValueAnimator.ofFloat(0f, 1f)};
        AnimateToolBarByAppBar listener = new AnimateToolBarByAppBar(animators);

        // A null app bar and offset -42 must arrive unchanged as the call's two arguments.
        listener.onOffsetChanged(null, -42);

        // The animator array given to the constructor is the first activation argument, as the
        // same array object.
        assertSame(animators, ((Object[]) activationsOf(listener).get(0)[3])[0]);
        assertEquals("n_onOffsetChanged", lastCall()[1]);
        assertArrayEquals(new Object[] {null, -42}, (Object[]) lastCall()[2]);
    }

    @Test
    public void codeFragmentResumesOnTheManagedSideAndItsBasesDoNotActivate() {
        SmsCodeFragment fragment = new SmsCodeFragment();

        // onResume reaches the managed side with an empty argument array.
        fragment.onResume();

        assertSame(fragment, lastCall()[0]);
        assertEquals("n_onResume", lastCall()[1]);
        assertEquals(0, ((Object[]) lastCall()[2]).length);
        // Constructing the app's own subclass records no activation for it.
        assertEquals(0, activationsOf(fragment).size());
    }

    @Test
    public void slideshowViewHolderHoldsItsViewAndActivatesWithIt() {
        View view = new View(RuntimeEnvironment.getApplication());

        SmallSlideshowSectionViewHolder holder = new SmallSlideshowSectionViewHolder(view);

        assertSame(view, holder.itemView);
        List<Object[]> activations = activationsOf(holder);
        assertEquals(1, activations.size());
        // The signature names only the view's type, for its single argument.
        assertEquals("Android.Views.View, Mono.Android", activations.get(0)[1]);
        assertArrayEquals(new Object[] {view}, (Object[]) activations.get(0)[3]);
    }

    @Test
    public void illegalCredentialsReachTheManagedSideUnchanged() throws Exception {
        VKApiIllegalCredentialsListener listener = new VKApiIllegalCredentialsListenerImplementor();
        JSONObject error = new JSONObject("{\"error_code\":5}");

        // The method name and the JSONObject reach the managed side as the same instances.
        listener.onInvalidCredentials("users.get", error);
        assertEquals("n_onInvalidCredentials", lastCall()[1]);
        assertArrayEquals(new Object[] {"users.get", error}, (Object[]) lastCall()[2]);

        listener.onUserDeactivated("durov");
        assertSame(listener, lastCall()[0]);
        assertEquals("n_onUserDeactivated", lastCall()[1]);
        assertArrayEquals(new Object[] {"durov"}, (Object[]) lastCall()[2]);
    }

    @Test
    public void addedReferenceStaysReachableUntilCleared() {
        VKApiIllegalCredentialsListenerImplementor peer = new VKApiIllegalCredentialsListenerImplementor();
        // The object is made in a helper so that no local variable here keeps it alive; only the
        // peer's added reference does.
        WeakReference<Object> held = new WeakReference<>(addReference(peer));

        collectGarbage();
        assertNotNull(held.get());

        // Clearing leaves the object only weakly reachable, so collection can now clear the weak
        // reference.
        peer.monodroidClearReferences();
        collectGarbage();
        assertNull(held.get());
    }

    private static Object addReference(VKApiIllegalCredentialsListenerImplementor peer) {
        Object obj = new Object();
        peer.monodroidAddReference(obj);
        return obj;
    }

    private static void collectGarbage() {
        // System.gc is only a request, so it is repeated to make collecting the weak referent
        // likely.
        for (int i = 0; i < 5; i++) {
            System.gc();
        }
    }
}
