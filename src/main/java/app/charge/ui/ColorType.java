package app.charge.ui;

/**
 * The ten colours of the colour picker; each has a swatch and a mark in two styles.
 */
public enum ColorType {
    COLOR1,
    COLOR2,
    COLOR3,
    COLOR4,
    COLOR5,
    COLOR6,
    COLOR7,
    COLOR8,
    COLOR9,
    COLOR10
}
