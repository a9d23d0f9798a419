/* Stand-in for the pull-to-refresh layout library's api.RefreshFooter: marks a View used as the
 * load-more footer. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
