/* Stand-in for the pull-to-refresh layout library's api.RefreshHeader: marks a View used as the refresh
 * header. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
