/*
 * List entry for a sectioned adapter. One constructor makes a header row from a title, and the
 * other wraps a PeopleModel item row.
 */
package com.zaltarix.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PeopleSectionModel extends SectionEntity<PeopleModel> {
    public PeopleSectionModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PeopleSectionModel(PeopleModel peopleModel) {
        super(peopleModel);
    }
}
