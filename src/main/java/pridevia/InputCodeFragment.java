/*
 * Provides a fragment whose onResume runs in managed code. The registration string binds the
 * native n_onResume to its handler, and the Java override only calls it. The constructors pass the
 * layout id on to RootScreenFragment and activate a managed peer only for this exact class.
 */
package pridevia;

public abstract class InputCodeFragment
	extends crc64eb65ea6159fb1028.RootScreenFragment
{
/** @hide */
	public static final String __md_methods = 
		"n_onResume:()V:GetOnResumeHandler\n" +
		"";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputCodeFragment, LoyaltyPlantApp.Droid", InputCodeFragment.class, __md_methods);
	}


	public InputCodeFragment ()
	{
		super ();
		if (getClass () == InputCodeFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputCodeFragment, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public InputCodeFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// A subclass such as InputDigitsFragment fails this check and activates with its own type
		// name instead.
		if (getClass () == InputCodeFragment.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.InputCodeFragment, LoyaltyPlantApp.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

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
