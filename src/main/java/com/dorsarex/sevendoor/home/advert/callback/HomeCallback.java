/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.dorsarex.sevendoor.home.advert.callback;

public interface HomeCallback {

}
