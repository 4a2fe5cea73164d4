// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.function;

public abstract class UIAdapterBase {
}
