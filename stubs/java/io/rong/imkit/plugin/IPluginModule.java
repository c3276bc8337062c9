/* Stand-in for RongCloud IMKit (io.rong.imkit): a plugin of the input bar. */
package io.rong.imkit.plugin;

public interface IPluginModule {
}
