/* Stand-in for the pull-to-refresh layout library's api.RefreshLayout: the layout as seen by header
 * creators and refresh listeners. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** false: the content stays put while the header shows above it. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
