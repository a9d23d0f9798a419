/*
 * Lets HouseBillModel rows and titled header rows share one sectioned list; header rows carry no
 * bill, and item rows carry no header text.
 */
package com.zaltarix.model.property;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HouseBillModelSection extends SectionEntity<HouseBillModel> {

    public HouseBillModelSection(HouseBillModel houseBillModel) {
        super(houseBillModel);
    }

    public HouseBillModelSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
