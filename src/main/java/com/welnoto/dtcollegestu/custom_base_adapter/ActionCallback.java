/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

public interface ActionCallback {
	void execute();
}
