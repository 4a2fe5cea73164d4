// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.entity;

/** The host's player, handed to the pay adapter; the 4399 adapter reads nothing from it. */
public class User {
}
