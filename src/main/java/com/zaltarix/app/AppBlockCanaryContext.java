package com.zaltarix.app;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * The main-thread block watcher's settings for this app: the library's defaults.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
}
