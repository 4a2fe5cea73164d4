package com.drateno.sdk.ui;

import com.drateno.sdk.adapter.function.UIAdapterBase;

/**
 * The 4399 channel adds nothing to the host's UI, so this adapter has no members.
 */
public class UIAdapter4399 extends UIAdapterBase {
}
