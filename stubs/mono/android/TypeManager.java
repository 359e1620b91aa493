/*
 * Stand-in for the managed runtime's TypeManager, which would make the managed peer of a Java
 * object. Here it records each activation instead.
 */
package mono.android;

public final class TypeManager {
	/** Each activation: managed type name, constructor signature, the Java instance, arguments. */
	public static final java.util.List<Object[]> activations = new java.util.ArrayList<> ();

	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		activations.add (new Object[] { typeName, signature, instance, args });
	}
}
