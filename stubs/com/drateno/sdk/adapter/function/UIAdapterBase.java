// Stand-in for the Drateno SDK, the host that loads this plug-in: only what the 4399 adapters use.
package com.drateno.sdk.adapter.function;

public abstract class UIAdapterBase {
}
