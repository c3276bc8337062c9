/* Stand-in for RongCloud IMKit (io.rong.imkit): the location plugin of the input bar (no chat server here). */
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
