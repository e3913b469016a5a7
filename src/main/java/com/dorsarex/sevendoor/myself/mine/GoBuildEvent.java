/*
 * Empty class with no fields or methods, only the implicit constructor.
 */
package com.dorsarex.sevendoor.myself.mine;

public class GoBuildEvent {
}
