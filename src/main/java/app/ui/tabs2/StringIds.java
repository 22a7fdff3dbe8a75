package app.ui.tabs2;

public final class StringIds {
    public static final int stringTabOne = 2131886631;

    public static final int stringTabTwo = 2131886166;

    public static final int stringTabThree = 2131886626;

    public static final int stringTabFour = 2131886667;

    public static final int stringTabFive = 2131886664;

    public static final int stringTabSix = 2131886665;

    public static final int stringTabSeven = 2131886658;

    public static final int stringTabEight = 2131886659;

    public static final int stringTabNine = 2131886629;

    public static final int stringTabTen = 2131886669;

    public static final int stringTabEleven = 2131886627;

    public static final int stringTabTwelve = 2131886628;

    public static final int stringTabThirteen = 2131886666;

    public static final int stringTabFourteen = 2131886668;

    public static final int stringTabFifteen = 2131886651;
}
