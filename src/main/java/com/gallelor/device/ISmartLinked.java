package com.gallelor.device;

/**
 * 入网结果回调。<br>
 * result 为 0 表示配置成功；其余为 GalleLorDriver 报告的错误码（如 18 未初始化、21 参数错误、
 * 24 入网超时、26 进入指令模式失败、27 已取消）。
 */
public interface ISmartLinked {

    void onSmartLinked(int result);
}
