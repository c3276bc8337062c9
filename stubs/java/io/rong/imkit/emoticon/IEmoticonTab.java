/* Stand-in for RongCloud IMKit (io.rong.imkit): an emoticon tab of the input bar. */
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
