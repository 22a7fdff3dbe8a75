/*
 * Callbacks through which the menu screen reports each tap to its host.
 */
package app.charge.fragment;

public interface ChargeActionListener {

    void onOptionSelected(int index);

    void onCustomClick();

    void onHelpClick();

    void onBackClick();

    void onRecordClick();
}
