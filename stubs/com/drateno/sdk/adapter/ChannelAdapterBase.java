// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter;

/**
 * The host asks a channel adapter for its code, its SDK's version and the four adapter classes,
 * and creates one instance of each.
 */
public abstract class ChannelAdapterBase {

	public abstract String getChannelCode();

	public abstract String getSDKVersion();

	public abstract Class<?> getAccountAdapterClass();

	public abstract Class<?> getBasicAdapterClass();

	public abstract Class<?> getPayAdapterClass();

	public abstract Class<?> getUIAdapterClass();
}
