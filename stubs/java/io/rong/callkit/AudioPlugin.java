/* Stand-in for RongCloud CallKit (io.rong.callkit): the audio call plugin of the input bar (no chat server here). */
package io.rong.callkit;

import io.rong.imkit.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {
}
