/*
 * Adds a further abstract fragment under its own managed type name and inherits onResume from
 * InputCodeFragment, so resumes still go to managed code. It registers an empty method list
 * because it declares no callbacks of its own. It keeps its own reference list for the managed
 * side.
 */
package pridevia;

public abstract class InputDigitsFragment
	extends pridevia.InputCodeFragment
{
/** @hide */
	public static final String __md_methods = "";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputDigitsFragment, LoyaltyPlantApp.Droid", InputDigitsFragment.class, __md_methods);
	}


	public InputDigitsFragment ()
	{
		super ();
		if (getClass () == InputDigitsFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputDigitsFragment, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id goes both to the InputCodeFragment constructor and, when this is the exact
	 * class, to the managed activation.
	 */
	public InputDigitsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == InputDigitsFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputDigitsFragment, LoyaltyPlantApp.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Overrides the superclass version, so for instances of this class the objects go into this
	 * list rather than InputCodeFragment's.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
