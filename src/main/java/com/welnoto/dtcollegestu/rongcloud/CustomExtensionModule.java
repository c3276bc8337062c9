/*
 * Supplies RongCloud's extension bar with a custom plugin set and swaps this module in for the
 * registered default one. getPluginModules gives image, audio and video plugins for group,
 * discussion and private conversations and none for any other type, while emoji tabs stay those of
 * the parent class. replaceExtensionModule must be called to put this module in place; until then
 * the default module's plugins apply.
 */
package com.welnoto.dtcollegestu.rongcloud;

import com.welnoto.dtcollegestu.util.LogUtil;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(io.rong.imlib.model.Conversation.ConversationType conversationType) {
        // A new list and new plugin objects are built on each call, so no plugin instance is
        // shared between conversations.
        List<IPluginModule> pluginModules = new ArrayList<>();

        //插件
        ImagePlugin imagePlugin = new ImagePlugin();
        DefaultLocationPlugin locationPlugin = new DefaultLocationPlugin();
        AudioPlugin audioPlugin = new AudioPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();
        FilePlugin filePlugin = new FilePlugin();

        // For example PRIVATE matches here and yields three plugins, while any other type returns
        // an empty list.
        if (conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.GROUP)
                || conversationType.equals(io.rong.imlib.model.Conversation.ConversationType.DISCUSSION)
                ||conversationType.equals(Conversation.ConversationType.PRIVATE)
                ) {

            // Insertion order sets the order of the returned list: image, audio, then video.
            pluginModules.add(imagePlugin);//图片
            pluginModules.add(audioPlugin);//语音
            pluginModules.add(videoPlugin);//视频插件
        }else {
            LogUtil.info("非讨论组，群，私聊---什么都不添加");
        }

        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }



    public static void replaceExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // If the manager holds no list, or no DefaultExtensionModule is registered, nothing is
        // changed.
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // CustomExtensionModule is itself a DefaultExtensionModule, so a repeat call can
                // match the module put in by an earlier call and replace it with a fresh one.
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                // The loop has already ended when the match is removed, so the list is not changed
                // while it is being iterated.
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                //扩展功能
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            }
        }
    }
}
