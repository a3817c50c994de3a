/*
 * Wraps a private boolean that starts false and is exposed only through getFlag.
 */
package app.model;

public class Flag {
    private boolean flag = false;

    public boolean getFlag() {
        return flag;
    }
}
