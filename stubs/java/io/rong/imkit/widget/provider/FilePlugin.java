/* Stand-in for RongCloud IMKit (io.rong.imkit): the file plugin of the input bar (no chat server here). */
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
