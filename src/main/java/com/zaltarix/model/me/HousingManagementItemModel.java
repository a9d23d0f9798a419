/*
 * Declares an empty model type with no fields, methods or state.
 */
package com.zaltarix.model.me;

public class HousingManagementItemModel {
}
