/*
 * Roots a small class chain whose Java objects stand for objects in the managed runtime. The
 * static block registers the type name, and each constructor activates a managed peer only when
 * the object is exactly this class. The reference list keeps strong references to Java objects
 * that the managed side points to.
 */
package pridevia;

public abstract class ActivityViewExtractor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = "";
	/**
	 * Created on first add. The subclasses override both reference methods, so an instance of a
	 * subclass uses its own list and this one stays null.
	 */
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ActivityViewExtractor, LoyaltyPlantApp.Droid", ActivityViewExtractor.class, __md_methods);
	}


	public ActivityViewExtractor ()
	{
		super ();
		if (getClass () == ActivityViewExtractor.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ActivityViewExtractor, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public ActivityViewExtractor (androidx.appcompat.app.AppCompatActivity activity)
	{
		super ();
		if (getClass () == ActivityViewExtractor.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ActivityViewExtractor, LoyaltyPlantApp.Droid", "AndroidX.AppCompat.App.AppCompatActivity, Xamarin.AndroidX.AppCompat", this, new java.lang.Object[] { activity });
	}


	public ActivityViewExtractor (android.view.View view, androidx.fragment.app.Fragment fragment)
	{
		super ();
		if (getClass () == ActivityViewExtractor.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ActivityViewExtractor, LoyaltyPlantApp.Droid", "Android.Views.View, Mono.Android:AndroidX.Fragment.App.Fragment, Xamarin.AndroidX.Fragment", this, new java.lang.Object[] { view, fragment });
	}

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
