/* Stand-in for the ncalendar library (not served): how a calendar checks dates. */
package com.necer.enumeration;

public enum CheckModel {
    /** One date checked at a time; the shown month starts with a date checked. */
    SINGLE_DEFAULT_CHECKED
}
