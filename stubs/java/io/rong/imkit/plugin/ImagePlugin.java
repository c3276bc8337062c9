/* Stand-in for RongCloud IMKit (io.rong.imkit): the image plugin of the input bar (no chat server here). */
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
