/*
 * Public fields with no constructor, so id, title and fragment stay null until assigned.
 */
package com.zaltarix.model;

import com.zaltarix.base.BaseFragment;

public class TabStripEntity {

    public String id;
    public String title;
    public BaseFragment fragment;//导航对应的内容fragment
}
