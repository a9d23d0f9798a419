package com.gallelor.hf.all.model;

/**
 * 模块退出指令模式时附带的网络协议设置；重启退出时没有设置，回调收到 null。
 */
public class NetworkProtocol {
}
