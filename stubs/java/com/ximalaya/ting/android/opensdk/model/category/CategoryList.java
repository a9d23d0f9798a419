/* Stand-in for the music content SDK's CategoryList bean. */
package com.ximalaya.ting.android.opensdk.model.category;

import java.util.List;

public class CategoryList {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
