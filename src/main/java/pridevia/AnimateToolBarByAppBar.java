/*
 * Acts as an AppBarLayout offset listener whose callback is handled in managed code. The
 * registration string ties the native n_onOffsetChanged to its managed handler, and
 * onOffsetChanged only forwards to it. The constructor hands the ValueAnimator array to managed
 * activation, and this class keeps no Java field for it.
 */
package pridevia;

public class AnimateToolBarByAppBar
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
{
/** @hide */
	public static final String __md_methods = 
		"n_onOffsetChanged:(Lcom/google/android/material/appbar/AppBarLayout;I)V:GetOnOffsetChanged_Lcom_google_android_material_appbar_AppBarLayout_IHandler:Google.Android.Material.AppBar.AppBarLayout/IOnOffsetChangedListenerInvoker, Xamarin.Google.Android.Material\n" +
		"";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.AnimateToolBarByAppBar, LoyaltyPlantApp.Droid", AnimateToolBarByAppBar.class, __md_methods);
	}


	public AnimateToolBarByAppBar ()
	{
		super ();
		if (getClass () == AnimateToolBarByAppBar.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.AnimateToolBarByAppBar, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public AnimateToolBarByAppBar (android.animation.ValueAnimator[] animators)
	{
		super ();
		// Skipped for subclasses, which activate with their own type name, so the managed object
		// is created only once.
		if (getClass () == AnimateToolBarByAppBar.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.AnimateToolBarByAppBar, LoyaltyPlantApp.Droid", "Android.Animation.ValueAnimator[], Mono.Android", this, new java.lang.Object[] { animators });
	}


	/**
	 * The vertical offset is forwarded unchanged; any interpretation of it happens in the
	 * managed handler.
	 */
	public void onOffsetChanged (com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset)
	{
		n_onOffsetChanged (appBarLayout, verticalOffset);
	}

	private native void n_onOffsetChanged (com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset);

	/**
	 * Each added object stays strongly reachable from this instance until monodroidClearReferences
	 * empties the list.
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
