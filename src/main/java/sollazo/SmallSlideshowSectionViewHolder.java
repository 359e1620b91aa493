/*
 * Java peer of a view holder whose behaviour lives in the Mono managed runtime. Its method table
 * is empty, so it adds no native callbacks. The constructor passes the view to the superclass,
 * then activates the managed counterpart with that same view.
 */
package sollazo;

public class SmallSlideshowSectionViewHolder
	extends viewholders.SectionViewHolder
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Main.MainScreen.ViewHolders.SmallSlideshowSectionViewHolder, LoyaltyPlantApp.Droid", SmallSlideshowSectionViewHolder.class, __md_methods);
	}


	public SmallSlideshowSectionViewHolder (android.view.View view)
	{
		super (view);
		// The second string names the managed type of the single View argument passed along.
		if (getClass () == SmallSlideshowSectionViewHolder.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Main.MainScreen.ViewHolders.SmallSlideshowSectionViewHolder, LoyaltyPlantApp.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on the first add and emptied, never dropped, by monodroidClearReferences.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
