/*
 * Public-field holder in which sort is a String while temperature is an int.
 */
package com.zaltarix.domain.model.smart;

public class Temperature {

    public String airModeId;
    public String houseId;
    public String id;
    public String sort;
    public String code;
    public int temperature;
}
