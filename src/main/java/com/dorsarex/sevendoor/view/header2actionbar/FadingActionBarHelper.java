package com.dorsarex.sevendoor.view.header2actionbar;

/**
 * The title bar that fades in over a header picture as the page scrolls. The building detail
 * screen keeps one and hands it out; nothing in the tree calls into it yet.
 */
public class FadingActionBarHelper {
}
