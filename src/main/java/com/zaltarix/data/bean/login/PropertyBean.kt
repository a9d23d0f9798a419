/*
 * Holds a property-management name and two contact phone numbers.
 */
package com.zaltarix.data.bean.login

class PropertyBean {

    var propertyName: String? = null;
    var phone: String? = null;
    var eventPhone: String? = null;
}
