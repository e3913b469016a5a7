/*
 * Callback interface that shows or conceals a menu item by int index, plus a no-argument sethight.
 */
package com.dorsarex.sevendoor.commonality.api;

public interface Conceal2Show {

    void show_menuitem(int index);

    void conceal_menuitem(int index);

    void sethight();
}
