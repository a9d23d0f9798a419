/* Stand-in for the music content SDK's Category bean. */
package com.ximalaya.ting.android.opensdk.model.category;

public class Category {

    private long id;
    private String kind;
    private String categoryName;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private String coverUrlLarge;

    public long getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }
}
