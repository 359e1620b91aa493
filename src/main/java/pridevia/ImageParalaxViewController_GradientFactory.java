/*
 * Supplies shaders to a ShapeDrawable from managed code. ShapeDrawable calls resize with its new
 * width and height, and the call goes through the native n_resize, which the registration string
 * binds to its managed handler. The managed type name marks the class as nested with '+', where
 * the Java name uses an underscore.
 */
package pridevia;

public class ImageParalaxViewController_GradientFactory
	extends android.graphics.drawable.ShapeDrawable.ShaderFactory
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"n_resize:(II)Landroid/graphics/Shader;:GetResize_IIHandler\n" +
		"";
	private java.util.ArrayList refList;
	static {
		mono.android.Runtime.register ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController+GradientFactory, LoyaltyPlantApp.Droid", ImageParalaxViewController_GradientFactory.class, __md_methods);
	}


	public ImageParalaxViewController_GradientFactory ()
	{
		super ();
		if (getClass () == ImageParalaxViewController_GradientFactory.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController+GradientFactory, LoyaltyPlantApp.Droid", "", this, new java.lang.Object[] {  });
	}


	public ImageParalaxViewController_GradientFactory (int p0)
	{
		super ();
		// The int goes only to managed activation, because ShaderFactory's constructor takes no
		// arguments and super gets none.
		if (getClass () == ImageParalaxViewController_GradientFactory.class)
			mono.android.TypeManager.Activate ("LoyaltyPlantApp.Droid.Base.ViewHelpers.ImageParalaxViewController+GradientFactory, LoyaltyPlantApp.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
	}


	/**
	 * The width and height are passed straight through; the returned shader comes entirely from
	 * managed code.
	 */
	public android.graphics.Shader resize (int width, int height)
	{
		return n_resize (width, height);
	}

	/**
	 * The descriptor (II)Landroid/graphics/Shader; in the method string matches this signature:
	 * two ints in, a Shader out.
	 */
	private native android.graphics.Shader n_resize (int width, int height);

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
