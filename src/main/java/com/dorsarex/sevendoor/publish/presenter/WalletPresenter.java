/*
 * Declares one request, deleteCard, which takes the card id string and returns void.
 */
package com.dorsarex.sevendoor.publish.presenter;

public interface WalletPresenter {
    void deleteCard(String cardId);
}
