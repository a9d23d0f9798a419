/*
 * Declares a class with no fields or methods, so instances hold nothing.
 */
package com.zaltarix.domain.model.smart;

public class DeviceCall {
}
