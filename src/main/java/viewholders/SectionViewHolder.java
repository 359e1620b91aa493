/*
 * Registers a RecyclerView view holder with the mono runtime under its managed type name,
 * activates the matching managed peer when built directly, and keeps objects that peer references.
 */
package viewholders;

/**
 * View holder peer for the main screen's sections; it routes no methods of its own.
 */
public class SectionViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Main.MainScreen.ViewHolders.SectionViewHolder, LoyaltyPlantApp.Droid", SectionViewHolder.class, __md_methods);
	}


	public SectionViewHolder (android.view.View view)
	{
		super (view);
		// The exact-class check skips activation for subclasses, so a subclass instance is not
		// activated as this type.
		if (getClass () == SectionViewHolder.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Main.MainScreen.ViewHolders.SectionViewHolder, LoyaltyPlantApp.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, on the first reference added.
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
