/*
 * Registers an abstract middle class of the chain under its own managed type name, between
 * ActivityViewExtractor and CardActivityView. Its constructors mirror those of its superclass and
 * always call the superclass's no-argument constructor. They forward the activity, or the view and
 * fragment, only to managed activation.
 */
package pridevia;

public abstract class ImageParalaxViewController
	extends pridevia.ActivityViewExtractor
{
/** @hide */
	public static final String __md_methods = "";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController, LoyaltyPlantApp.Droid", ImageParalaxViewController.class, __md_methods);
	}


	public ImageParalaxViewController ()
	{
		super ();
		if (getClass () == ImageParalaxViewController.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public ImageParalaxViewController (androidx.appcompat.app.AppCompatActivity activity)
	{
		super ();
		if (getClass () == ImageParalaxViewController.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController, LoyaltyPlantApp.Droid", "AndroidX.AppCompat.App.AppCompatActivity, Xamarin.AndroidX.AppCompat", this, new java.lang.Object[] { activity });
	}


	public ImageParalaxViewController (android.view.View view, androidx.fragment.app.Fragment fragment)
	{
		super ();
		// The signature string separates the two parameter types with a colon, in the same order
		// as the argument array: view first, then fragment.
		if (getClass () == ImageParalaxViewController.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController, LoyaltyPlantApp.Droid", "Android.Views.View, Mono.Android:AndroidX.Fragment.App.Fragment, Xamarin.AndroidX.Fragment", this, new java.lang.Object[] { view, fragment });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list allocated for later adds, and with no adds yet it does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
