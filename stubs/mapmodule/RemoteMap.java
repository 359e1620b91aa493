/*
 * Stand-in for the remote map: the Play services map module, a renderer that can't be had here.
 * It serves IMapFragmentDelegate and IGoogleMapDelegate as proxies, records each call that the
 * map code makes on them and on the remote objects it hands out (bundles, listeners and all),
 * and delivers events to the listeners it was handed as the remote map does: as Binder
 * transactions with the interface's token and code.
 */
package mapmodule;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzar;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RemoteMap implements InvocationHandler {

    /** Each call received: the delegate, the method's name, its arguments. */
    public final List<Object[]> calls = new ArrayList<>();
    /** What a caller has a method answer, by the method's name, in place of the plain answer. */
    public final Map<String, InvocationHandler> answers = new HashMap<>();
    public final IMapFragmentDelegate fragment = make(IMapFragmentDelegate.class);
    public final IGoogleMapDelegate map = make(IGoogleMapDelegate.class);

    public <T> T make(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        calls.add(new Object[] {proxy, name, args});
        InvocationHandler answer = answers.get(name);
        if (answer != null) {
            return answer.invoke(proxy, method, args);
        }
        if (name.equals("onCreateView")) {
            LayoutInflater inflater = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
            return ObjectWrapper.wrap(new View(inflater.getContext()));
        }
        if (name.equals("getMapAsync")) {
            ((zzar) args[0]).zzb(map);
            return null;
        }
        // Getters of the renderer's state answer the type's zero.
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /** The arguments of the last call of the named method, or null when none came. */
    public Object[] args(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[1].equals(method)) {
                return (Object[]) calls.get(i)[2];
            }
        }
        return null;
    }

    /** A remote object as the remote map sends it: a local Binder carrying a proxy of its type. */
    public Binder remote(Class<? extends IInterface> type, String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(make(type), descriptor);
        return binder;
    }

    /**
     * Sends the listener that the named method received the transaction code with the arguments,
     * each written as the listener's stub reads it, and answers the reply past its exception header.
     */
    public Parcel deliver(String setter, int code, Object... args) throws RemoteException {
        IBinder listener = ((IInterface) args(setter)[0]).asBinder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(listener.getInterfaceDescriptor());
        for (Object arg : args) {
            if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else {
                data.writeInt(1);
                ((Parcelable) arg).writeToParcel(data, 0);
            }
        }
        listener.transact(code, data, reply, 0);
        data.recycle();
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }
}
