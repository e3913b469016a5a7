/*
 * Empty class: it declares no fields or methods and extends only Object.
 */
package com.dorsarex.sevendoor.home.advert.callback.impl;

public class HomeCallbackImpl {

}
