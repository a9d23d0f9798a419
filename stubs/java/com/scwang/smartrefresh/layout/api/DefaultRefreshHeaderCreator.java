/* Stand-in for the pull-to-refresh layout library's api.DefaultRefreshHeaderCreator: builds the header of
 * every layout that has none of its own. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
