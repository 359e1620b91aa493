/*
 * Stand-in for the managed runtime's registry, which would bind each Java peer to its managed
 * type and code; that runtime can't be had here. register records the managed type and binds
 * the peer's native methods (runtime.c) so that each call reaches dispatch, which records it as
 * what reached the managed side and answers with what the handler, playing the managed code, gives.
 */
package mono.android;

public final class Runtime {
	/** The managed type registered for each Java class. */
	public static final java.util.Map<Class<?>, String> registered = new java.util.LinkedHashMap<> ();
	/** Each call that reached the managed side: peer, native method name, arguments. */
	public static final java.util.List<Object[]> calls = new java.util.ArrayList<> ();
	/** Plays the managed code: answers a native method's result from its name and arguments. */
	public static java.util.function.BiFunction<String, Object[], Object> handler;

	static {
		System.loadLibrary ("monostub");
	}

	/**
	 * methods holds one line per native method, "n_name:signature:handler[:invoker]", each
	 * ended by a newline.
	 */
	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		registered.put (javaClass, managedType);
		for (String line : methods.split ("\n")) {
			if (!line.isEmpty ()) {
				String[] parts = line.split (":");
				bind (javaClass, parts [0], parts [1]);
			}
		}
	}

	private static native void bind (Class<?> javaClass, String name, String signature);

	static Object dispatch (Object peer, String method, Object[] args)
	{
		calls.add (new Object[] { peer, method, args });
		return handler == null ? null : handler.apply (method, args);
	}
}
