/*
 * Java-side peer of a listener whose behaviour lives in the Mono managed runtime. The static block
 * registers the class and its native method table. The constructor activates the managed
 * counterpart, and both listener callbacks forward their arguments unchanged to native methods.
 * The reference list lets the runtime hold Java objects.
 */
package mono.com.vk.api.sdk;

public class VKApiIllegalCredentialsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.vk.api.sdk.VKApiIllegalCredentialsListener
{
	/**
	 * Each newline-terminated entry pairs a native method and its JNI signature with a managed
	 * handler. The runtime uses these entries to bind the n_ methods.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInvalidCredentials:(Ljava/lang/String;Lorg/json/JSONObject;)V:GetOnInvalidCredentials_Ljava_lang_String_Lorg_json_JSONObject_Handler:Com.VK.Api.Sdk.IVKApiIllegalCredentialsListenerInvoker, VkSdk\n" +
			"n_onUserDeactivated:(Ljava/lang/String;)V:GetOnUserDeactivated_Ljava_lang_String_Handler:Com.VK.Api.Sdk.IVKApiIllegalCredentialsListenerInvoker, VkSdk\n" +
			"";
		mono.android.Runtime.register ("Com.VK.Api.Sdk.IVKApiIllegalCredentialsListenerImplementor, VkSdk", VKApiIllegalCredentialsListenerImplementor.class, __md_methods);
	}


	public VKApiIllegalCredentialsListenerImplementor ()
	{
		super ();
		// Activation happens only when this exact class is constructed, not a subclass.
		if (getClass () == VKApiIllegalCredentialsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.VK.Api.Sdk.IVKApiIllegalCredentialsListenerImplementor, VkSdk", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onInvalidCredentials (java.lang.String value, org.json.JSONObject data)
	{
		n_onInvalidCredentials (value, data);
	}

	private native void n_onInvalidCredentials (java.lang.String value, org.json.JSONObject data);


	@Override
	public void onUserDeactivated (java.lang.String value)
	{
		n_onUserDeactivated (value);
	}

	private native void n_onUserDeactivated (java.lang.String value);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on the first add. It holds strong references until monodroidClearReferences
		// empties it.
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
