/*
 * Declares the one call that starts loading the client data.
 */
package com.dorsarex.sevendoor.onedoor;

public interface ClientPresenter {

    void    httpClientOneDoor();

}
