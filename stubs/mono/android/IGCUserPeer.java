/*
 * Stand-in for the managed runtime's IGCUserPeer: the reference methods that its garbage
 * collector calls on each Java peer.
 */
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
