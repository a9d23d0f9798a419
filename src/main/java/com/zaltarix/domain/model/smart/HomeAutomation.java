/*
 * Holds a list of rooms that stays null until setRooms stores the caller's list.
 */
package com.zaltarix.domain.model.smart;

import java.util.List;

public final class HomeAutomation {

    List<Room>mRooms;

    public HomeAutomation(){

    }

    public List<Room> getRooms() {
        return mRooms;
    }

    public void setRooms(List<Room> rooms) {
        mRooms = rooms;
    }
}
