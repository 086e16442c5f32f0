/*
 * Single-method callback that reports a chosen position as an int.
 */
package app.ui.callbacks;

public interface IndexCallback {
    void onPositionSelected(int position);
}
