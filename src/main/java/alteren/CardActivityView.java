/*
 * Registers a class with the Mono runtime under a managed type name and, when it is constructed
 * directly, asks the runtime to create the matching managed object. Any constructor arguments go
 * to that activation rather than to the superclass. It extends ImageParalaxViewController, which
 * in turn extends ActivityViewExtractor, and it keeps its own list of objects held alive for the
 * managed side.
 */
package alteren;

public class CardActivityView
	extends pridevia.ImageParalaxViewController
{
/** @hide */
	public static final String __md_methods = "";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Loyalty.Viewhelpers.CardActivityView, LoyaltyPlantApp.Droid", CardActivityView.class, __md_methods);
	}


	public CardActivityView ()
	{
		super ();
		// Example: new CardActivityView(activity) first runs both superclass no-argument
		// constructors, whose exact-class checks fail, so only this line activates, once, with the
		// activity.
		if (getClass () == CardActivityView.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Loyalty.Viewhelpers.CardActivityView, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public CardActivityView (androidx.appcompat.app.AppCompatActivity activity)
	{
		super ();
		if (getClass () == CardActivityView.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Loyalty.Viewhelpers.CardActivityView, LoyaltyPlantApp.Droid", "AndroidX.AppCompat.App.AppCompatActivity, Xamarin.AndroidX.AppCompat", this, new java.lang.Object[] { activity });
	}


	public CardActivityView (android.view.View view, androidx.fragment.app.Fragment fragment)
	{
		super ();
		if (getClass () == CardActivityView.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Loyalty.Viewhelpers.CardActivityView, LoyaltyPlantApp.Droid", "Android.Views.View, Mono.Android:AndroidX.Fragment.App.Fragment, Xamarin.AndroidX.Fragment", this, new java.lang.Object[] { view, fragment });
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
