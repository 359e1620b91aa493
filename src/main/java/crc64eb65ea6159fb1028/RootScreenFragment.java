package crc64eb65ea6159fb1028;

/**
 * Abstract fragment peer at the root of the app's screens; it routes no methods of its own.
 */
public abstract class RootScreenFragment
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = "";
	/**
	 * Stays null until the first reference is added.
	 */
	private java.util.ArrayList refList;
	static {
		// Runs once when the class loads. It registers the managed type with an empty method list,
		// because this peer routes nothing itself.
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.RootScreenFragment, LoyaltyPlantApp.Droid", RootScreenFragment.class, __md_methods);
	}


	public RootScreenFragment ()
	{
		super ();
		// The exact-class check means a subclass instance is not activated by this constructor.
		if (getClass () == RootScreenFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.RootScreenFragment, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id that Fragment inflates goes to the managed peer as well.
	 */
	public RootScreenFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The signature string names one Int32, and it must stay in step with the one-element
		// argument array.
		if (getClass () == RootScreenFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.RootScreenFragment, LoyaltyPlantApp.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for reuse, and it does nothing when no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
