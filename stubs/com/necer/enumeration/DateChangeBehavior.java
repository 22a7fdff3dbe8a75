/* Stand-in for the ncalendar library (not served): why the checked date changed. */
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE,
    CLICK,
    PAGE
}
